/*
 * Retrofit interface for three suspending POST calls under api/v1/auth. The paths are relative, so
 * they resolve against the base URL of the Retrofit instance that creates it.
 */
package data.retrofit.appapi

import jp.lantelix.data.datasources.retrofit.appapi.v1.request.ChangeAppCardRequest
import jp.lantelix.data.datasources.retrofit.appapi.v1.request.FetchEmoneyRequest
import jp.lantelix.data.datasources.retrofit.appapi.v1.response.ChangeAppCardResponse
import jp.lantelix.data.datasources.retrofit.appapi.v1.response.FetchEmoneyBalanceResponse
import jp.lantelix.data.datasources.retrofit.appapi.v1.response.FetchEmoneyHistoryResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface EmoneyApi {

    /**
     * Balance and history share the FetchEmoneyRequest body type, so one request object can serve
     * either call.
     */
    @POST("api/v1/auth/emoney/balance")
    suspend fun fetchEmoneyBalance(@Body request: FetchEmoneyRequest): FetchEmoneyBalanceResponse

    @POST("api/v1/auth/app-card/change")
    suspend fun changeAppCard(@Body request: ChangeAppCardRequest): ChangeAppCardResponse

    @POST("api/v1/auth/emoney/history")
    suspend fun fetchEmoneyHistory(@Body request: FetchEmoneyRequest): FetchEmoneyHistoryResponse
}
