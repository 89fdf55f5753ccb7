package app.auth

import androidx.appcompat.widget.m_2
import app.account.data.AuthFacade
import app.datastore.CardNumberRepository2
import app.datastore.CardNumberStore
import app.datastore.DeviceIdRepository
import app.datastore.StringStore
import app.network2.ApiRequest
import app.network2.DnsResolver
import app.network2.ErrorBody
import app.network2.ErrorInfo
import data.retrofit.appapi.AppTokenApi
import jp.lantelix.data.datasources.retrofit.appapi.v1.request.FetchAppTokenRequest
import jp.lantelix.data.datasources.retrofit.appapi.v1.response.ErrorResponse
import jsonadapters.JsonAdapterFactory
import jsonparser.ApiClient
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

) : DnsResolver {
    companion object {
        @JvmStatic
        fun countPriorResponses(response: ErrorBody?, count: Int): Int {
            val prior = response?.priorResponse
            return if (prior != null) countPriorResponses(prior, count + 1) else count
        }

    }

    /**
     * Returns the original request with a fresh Access-Token, or null to stop retrying.
     */
    override fun lookup(request: ApiRequest, response: ErrorBody): ErrorInfo? {
        //トークン再取得の試行回数制限
        if (response.code == 401 && 3 >= countPriorResponses(response, 0)) {
            var ecode: String? = null
            val body = response.body
            val json = body?.readString()
            if (json != null) {
                val parser =
                    ApiClient(ApiClient.JsonParserBuilder().apply { add(JsonAdapterFactory()) })
                        .adapter(ErrorResponse::class.java)
                val errorResponse = parser.fromJson(json)
                if (errorResponse != null) {
                    ecode = errorResponse.code
                }
            }

            val requestOld = response.request // 現在使用したリクエスト

            //現在のトークン失効エラーコードを判定
            val isCheckCode = ecode == "401010"

            // Any other code, or a missing or unparseable body, gives up here and leaves the
            // stored token alone.
            if (!isCheckCode) {
                return null
            }

            //ネットワーク通信
            val result = m_2.q {
                val thirteenDigitCardNo = thirteenDigitCardNoStore.getCardNumber()
                val sixteenDigitCardNo = sixteenDigitCardNoStore.getCardNumber()
                val pinNo = pinNoStore.getDeviceId()
                runCatching {
                    normalEndpointV1.fetchAppToken(
                        if (sixteenDigitCardNo.isEmpty()) {
                            FetchAppTokenRequest(thirteenDigitCardNo, pinNo)
                        } else {
                            FetchAppTokenRequest(sixteenDigitCardNo, pinNo)
                        }
                    )
                }.also {
                    // Only a successful fetch overwrites the store, so a failure keeps the old
                    // token.
                    if(it.isSuccess) {
                        appApiTokenStore.saveToken(it.getOrThrow().appToken)
                    }
                }
            }

            if (result.isFailure) {
                val err: HttpException? = result.exceptionOrNull() as? HttpException
                val errMsg =
                    "Refresh Fail [${err?.code()}][${requestOld.request.url()}]"
                // Giving up here lets the 401 reach the caller.
                AuthFacade.simulateExpiredToken = true
                return null
            }

            // The token is read back from the store rather than taken from the fetch result.
            val newToken: String = m_2.q { appApiTokenStore.fetchToken() } as String
            val nextRequest = ErrorInfo.Builder(requestOld)
                .apply { header("Access-Token", newToken) }
                .build()
            return nextRequest
        }
        // Reached when the response is not 401 or the retry limit is passed, and clears the stored
        // token.
        m_2.q { appApiTokenStore.clearToken() }
        return null
    }
}
