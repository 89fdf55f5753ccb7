/*
 * Loads the point card for a user from the fixed-token BrainForce endpoint. It builds a PointCard
 * from the user ID, the session token and a number combined from the user ID and the returned
 * barcode info. HTTP errors go through ApiErrorMapper, and socket timeouts become
 * EmptyRequestException.
 */
package app.account.data

import app.api.error.EmptyRequestException
import app.model2.PointCard
import app.api.errormapping.ApiErrorMapper
import java.net.SocketTimeoutException
import jp.lantelix.data.datasources.retrofit.brainforce.request.PointInfoForBelcPayRequest
import app.util.NavigationHelper
import retrofit2.HttpException

// アカウントを使って表示するカードを取得するアクション
class PointInfoForBelcPayLambda(
    private val repository: CardRepository,
    private val userId: String,
    private val sessionToken: String,
) {
    suspend operator fun invoke(): PointCard {
        return try {
            val request = PointInfoForBelcPayRequest(userId, sessionToken, "BLC-App-Init")
            val response = repository.brainForceEndpointWithFixedToken.fetchPointInfoForBelcPay(request)
            // バーコード・連番
            val assemblyNo = NavigationHelper.combine(userId, response.barcodeInfo ?: "") // 呼び出し先で「必須」となっているためnull禁止

            PointCard(userId, sessionToken, assemblyNo)
        } catch (e: HttpException) {
            // Errors are rethrown, so callers never receive a partial PointCard.
            throw ApiErrorMapper.map(e)
        } catch (e: SocketTimeoutException) {
            throw EmptyRequestException(e.message ?: "")
        }
    }
}
