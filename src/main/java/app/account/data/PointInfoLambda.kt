/*
 * Checks a point card against the fixed-token brainForce endpoint and returns it as a PointCard
 * built from the card number and PIN passed in, not from response fields. HTTP failures and
 * timeouts are converted the same way as in IssueTmpCardLambda.
 */
package app.account.data

import app.api.error.EmptyRequestException
import app.api.error.HttpServerException
import app.model2.PointCard
import app.api.errormapping.ApiErrorMapper
import java.net.SocketTimeoutException
import jp.lantelix.data.datasources.retrofit.brainforce.request.PointInfoRequest
import retrofit2.HttpException

internal class PointInfoLambda(
    private val client: CardRepository,
    private val memberId: String,
    private val authToken: String
) {
    suspend operator fun invoke() = try {
        val response = client.brainForceEndpointWithFixedToken.fetchPointInfo(
            PointInfoRequest(
                pointCardNo = memberId,
                pinCode = authToken,
                systemId = "BLC-App-Init"
            )
        )

        // Any non-null newCardNo ends the call with a 400 HttpServerException, so no PointCard is
        // returned for that card.
        if (response.newCardNo != null) {
            throw HttpServerException(
                "loadPointInfo",
                "8120",
                400,
                "既に切替済みのカード番号です。（カード再発行済み）"
            )
        }

        // memberId is passed both as the first and the last value
        PointCard(memberId, authToken, memberId)
    } catch (e: HttpException) {
        throw ApiErrorMapper.map(e)
    } catch (e: SocketTimeoutException) {
        throw EmptyRequestException(e.message ?: "")
    }
}
