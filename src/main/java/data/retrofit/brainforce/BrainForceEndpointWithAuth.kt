/*
 * Retrofit interface for the points server calls that need the member token: account info, point
 * info, point and purchase history with item detail, my-store edit, and withdrawal. The token is
 * not a parameter of any method, so it has to be added by the client this interface is created
 * from. Like the tokenless calls, each is a suspend POST whose non-2xx status is thrown rather
 * than returned.
 */
package data.retrofit.brainforce

import jp.lantelix.data.datasources.retrofit.brainforce.request.FetchAccountInfoRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.MyStoreInfoRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.PointHistoryRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.PointInfoRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.PurchaseHistoryDetailRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.PurchaseHistoryRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.WithdrawalRequest
import jp.lantelix.data.datasources.retrofit.brainforce.response.FetchAccountInfoResponse
import jp.lantelix.data.datasources.retrofit.brainforce.response.ListPointHistoryResponse
import jp.lantelix.data.datasources.retrofit.brainforce.response.ListPurchaseHistoryResponse
import jp.lantelix.data.datasources.retrofit.brainforce.response.PointInfoResponse
import jp.lantelix.data.datasources.retrofit.brainforce.response.PurchaseHistoryDetailResponse
import jp.lantelix.data.datasources.retrofit.brainforce.response.WithdrawalResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Points server calls made with the member token that login stored (TokenModule builds the client).
 */
interface BrainForceEndpointWithAuth {

    @POST("api/belc/AccountInfo")
    suspend fun fetchAccountInfo(@Body request: FetchAccountInfoRequest): FetchAccountInfoResponse

    /**
     * Has the same name and the same request and response types as
     * PointInfoEndpoint.fetchPointInfo, but posts to a different path.
     */
    @POST("api/belc/PointInfo")
    suspend fun fetchPointInfo(@Body request: PointInfoRequest): PointInfoResponse

    @POST("api/belc/GetPointHistory")
    suspend fun getPointHistory(@Body request: PointHistoryRequest): ListPointHistoryResponse

    @POST("api/belc/GetPurchaseHistory")
    suspend fun getPurchaseHistory(@Body request: PurchaseHistoryRequest): ListPurchaseHistoryResponse

    @POST("api/belc/GetPurchaseHistoryItem")
    suspend fun getPurchaseHistoryDetail(@Body request: PurchaseHistoryDetailRequest): PurchaseHistoryDetailResponse

    /** The answer carries nothing that the app reads. */
    @POST("api/belc/MyStoreEdit")
    suspend fun getMyStoreInfo(@Body request: MyStoreInfoRequest)

    /**
     * Success is known only from the returned WithdrawalResponse and the absence of an exception.
     */
    @POST("api/belc/AccountWithdraw")
    suspend fun withdraw(@Body request: WithdrawalRequest): WithdrawalResponse
}
