/*
 * Retrofit interface for the points server calls made without the member token. It covers account
 * login and login info, temporary card issue, card number reissue, store search, and the flyer's
 * products, bonus points, limited prices and event calendar. Each suspend function POSTs its
 * request object as the body and returns the converted response, so it must be called from a
 * coroutine. The return types are plain bodies, so a non-2xx status is thrown as Retrofit's
 * HttpException rather than returned.
 */
package data.retrofit.brainforce

import jp.lantelix.data.datasources.retrofit.brainforce.request.FlyerBonusPointRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.FlyerCalendarRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.FlyerLimitedPriceRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.FlyerProductRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.GetAccountLoginInfoRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.IssueTmpCardRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.LoginAccountRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.ReissueCardRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.StoreInfoSearchRequest
import jp.lantelix.data.datasources.retrofit.brainforce.response.FlyerBonusPointsResponse
import jp.lantelix.data.datasources.retrofit.brainforce.response.FlyerCalendarResponse
import jp.lantelix.data.datasources.retrofit.brainforce.response.FlyerLimitedPriceResponse
import jp.lantelix.data.datasources.retrofit.brainforce.response.FlyerProductsResponse
import jp.lantelix.data.datasources.retrofit.brainforce.response.GetAccountLoginInfoResponse
import jp.lantelix.data.datasources.retrofit.brainforce.response.IssueTmpCardResponse
import jp.lantelix.data.datasources.retrofit.brainforce.response.LoginAccountResponse
import jp.lantelix.data.datasources.retrofit.brainforce.response.ReissueCardResponse
import jp.lantelix.data.datasources.retrofit.brainforce.response.StoreInfoSearchResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Points server calls that need no member token (paths as HttpApiException.errorCode names them).
 */
interface BrainForceEndpoint {

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL, which must
     * itself end with a slash.
     */
    @POST("api/belc/AccountLogin")
    suspend fun login(@Body request: LoginAccountRequest): LoginAccountResponse

    @POST("api/belc/GetAccountLoginInfo")
    suspend fun getAccountLoginInfo(@Body request: GetAccountLoginInfoRequest): GetAccountLoginInfoResponse

    /**
     * Unlike its neighbours, this path sits under a different first segment, the same one as
     * PointInfoEndpoint's second call.
     */
    @POST("api/belcpay/TmpCardIssue")
    suspend fun issueTmpCard(@Body request: IssueTmpCardRequest): IssueTmpCardResponse

    @POST("api/belc/ReissueCardNo")
    suspend fun reissueCard(@Body request: ReissueCardRequest): ReissueCardResponse

    @POST("api/belc/StoreInfoSearch")
    suspend fun searchStores(@Body request: StoreInfoSearchRequest): StoreInfoSearchResponse

    /**
     * The four flyer calls share no state; each sends its own request type, and they can be made
     * in any order.
     */
    @POST("api/belc/GetFlyerProduct")
    suspend fun getFlyerProducts(@Body request: FlyerProductRequest): FlyerProductsResponse

    @POST("api/belc/GetBonusPoint")
    suspend fun getFlyerBonusPoints(@Body request: FlyerBonusPointRequest): FlyerBonusPointsResponse

    @POST("api/belc/GetLimitedPrice")
    suspend fun getFlyerLimitedPrice(@Body request: FlyerLimitedPriceRequest): FlyerLimitedPriceResponse

    @POST("api/belc/GetEventCalendar")
    suspend fun getFlyerCalendar(@Body request: FlyerCalendarRequest): FlyerCalendarResponse
}
