/*
 * An OkHttp authenticator that refreshes the app token when a 401 carries the expired-token error
 * code, then retries the request. It reads the 401's JSON error body, picks a card number and
 * device id from the stores, calls the token endpoint, saves the new token, and rebuilds the
 * original request with it in the Access-Token header. Store and network calls block the OkHttp
 * thread through runBlocking. When the refresh fails it sets AuthFacade.simulateExpiredToken, and
 * after three earlier responses in the chain it clears the stored token instead.
 */
package app.auth

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.account.data.AuthFacade
import app.datastore.CardNumberRepository2
import app.datastore.CardNumberStore
import app.datastore.DeviceIdRepository
import app.datastore.StringStore
import data.retrofit.appapi.AppTokenApi
import jp.lantelix.data.datasources.retrofit.appapi.v1.request.FetchAppTokenRequest
import jp.lantelix.data.datasources.retrofit.appapi.v1.response.ErrorResponse
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.HttpException

/**
 * 401の時、トークンを更新する
 */
class AppTokenAuthenticator(
    private val normalEndpointV1: AppTokenApi,
    private val appApiTokenStore: StringStore,
    private val thirteenDigitCardNoStore: CardNumberRepository2,
    private val sixteenDigitCardNoStore: CardNumberStore,
    private val pinNoStore: DeviceIdRepository

) : Authenticator {
    companion object {
        /**
         * Counts the responses before this one by recursing through priorResponse; a response
         * reached after two earlier attempts, called with 0, returns 2.
         */
        @JvmStatic
        fun countPriorResponses(response: Response?, count: Int): Int {
            val prior = response?.priorResponse
            return if (prior != null) countPriorResponses(prior, count + 1) else count
        }

    }

    /**
     * Returning null tells OkHttp to stop retrying and hand this response to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        //トークン再取得の試行回数制限
        if (response.code == 401 && 3 > countPriorResponses(response, 0)) {
            var ecode: String? = null
            // Peeked, so that a 401 handed on to the caller still has its body to read.
            val body = response.peekBody(Long.MAX_VALUE)
            // The body is read from the peeked copy.
            val json = body.string()
            if (json != null) {
                val parser =
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(ErrorResponse::class.java)
                val errorResponse = parser.fromJson(json)
                // A null parse result leaves ecode null, so the check below gives up.
                if (errorResponse != null) {
                    ecode = errorResponse.code
                }
            }

            val requestOld = response.request // 現在使用したリクエスト

            //現在のトークン失効エラーコードを判定
            val isCheckCode = ecode == "401010"

            // Any other error code, or a body that gave none, returns the 401 as is without
            // clearing the stored token.
            if (!isCheckCode) {
                return null
            }

            //ネットワーク通信
            val result = runBlocking {
                val thirteenDigitCardNo = thirteenDigitCardNoStore.getCardNumber()
                val sixteenDigitCardNo = sixteenDigitCardNoStore.getCardNumber()
                val pinNo = pinNoStore.getDeviceId()
                // runCatching turns a failed network or HTTP call into a failed Result rather than
                // an exception on this thread.
                runCatching {
                    // The sixteen-digit card number is preferred; the thirteen-digit one is sent
                    // only when the sixteen-digit one is empty.
                    normalEndpointV1.fetchAppToken(
                        if (sixteenDigitCardNo.isEmpty()) {
                            FetchAppTokenRequest(thirteenDigitCardNo, pinNo)
                        } else {
                            FetchAppTokenRequest(sixteenDigitCardNo, pinNo)
                        }
                    )
                }.also {
                    // Saved inside the same blocking scope, so the token is stored before it is
                    // read back below.
                    if(it.isSuccess) {
                        appApiTokenStore.saveToken(it.getOrThrow().appToken)
                    }
                }
            }

            if (result.isFailure) {
                // err is null when the failure was not an HTTP error, so the code prints as null.
                val err: HttpException? = result.exceptionOrNull() as? HttpException
                val errMsg =
                    "Refresh Fail [${err?.code()}][${requestOld.url}]"
                AuthFacade.simulateExpiredToken = true
                return null
            }

            val newToken: String = runBlocking { appApiTokenStore.fetchToken() } as String
            // Copies the original request and replaces only its Access-Token header.
            val nextRequest = requestOld.newBuilder()
                .apply { header("Access-Token", newToken) }
                .build()
            return nextRequest
        }
        // Reached for non-401 responses or once three earlier responses exist; the fourth 401 in a
        // chain has 3 priors, so 3 > 3 is false.
        runBlocking { appApiTokenStore.clearToken() }
        return null
    }
}
