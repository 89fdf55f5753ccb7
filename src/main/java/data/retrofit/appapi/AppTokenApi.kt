/*
 * Retrofit interface with one suspending POST that sends a FetchAppTokenRequest as its body and
 * decodes a FetchAppTokenResponse.
 */
package data.retrofit.appapi

import jp.lantelix.data.datasources.retrofit.appapi.v1.request.FetchAppTokenRequest
import jp.lantelix.data.datasources.retrofit.appapi.v1.response.FetchAppTokenResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface AppTokenApi {

    @POST("api/v1/app-token")
    suspend fun fetchAppToken(@Body request: FetchAppTokenRequest): FetchAppTokenResponse
}
