/*
 * Retrofit interface with one GET that fetches the shop list JSON.
 */
package data.retrofit.appapi

import jp.lantelix.data.datasources.retrofit.appapi.v1.response.FetchShopsResponse

import retrofit2.http.GET

interface ShopApi {

    @GET("bin/v1/shops.json")
    suspend fun fetchShops(): FetchShopsResponse
}
