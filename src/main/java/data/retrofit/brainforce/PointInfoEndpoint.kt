/*
 * Two tokenless point lookups that differ in path and in request and response types; the caller
 * picks the pair that matches the card kind.
 */
package data.retrofit.brainforce

import jp.lantelix.data.datasources.retrofit.brainforce.request.PointInfoForBelcPayRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.PointInfoRequest
import jp.lantelix.data.datasources.retrofit.brainforce.response.PointInfoForBelcPayResponse
import jp.lantelix.data.datasources.retrofit.brainforce.response.PointInfoResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Point info by card number and PIN, before any member login: 13-digit cards and 16-digit ones.
 */
interface PointInfoEndpoint {

    @POST("api/belc/GetPointInfo")
    suspend fun fetchPointInfo(@Body request: PointInfoRequest): PointInfoResponse

    /**
     * Its result type differs from fetchPointInfo's, so callers handle the two results separately.
     */
    @POST("api/belcpay/GetPointInfo")
    suspend fun fetchPointInfoForBelcPay(@Body request: PointInfoForBelcPayRequest): PointInfoForBelcPayResponse
}
