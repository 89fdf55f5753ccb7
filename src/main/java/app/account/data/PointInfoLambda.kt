package app.account.data

import app.api.error.EmptyRequestException
import app.api.error.HttpServerException
import app.model2.PointCard
import errormapper.mapToException
import java.net.SocketTimeoutException
import jp.lantelix.data.datasources.retrofit.brainforce.request.PointInfoRequest
import network.ApiException

internal class PointInfoLambda(
    private val client: CardRepository,
    private val memberId: String,
    private val authToken: String
) {
    suspend operator fun invoke() = try {
        val response = client.brainForceEndpointWithFixedToken.fetchPointInfo(
            PointInfoRequest(
                memberId = memberId,
                authToken = authToken,
                applicationId = "BLC-App-Init"
            )
        )

        // Any non-null newCardNo fails the call with code 8120 and status 400, so a replaced card
        // never yields a PointCard.
        if (response.newCardNo != null) {
            throw HttpServerException(
                operationId = "loadPointInfo",
                code = "8120",
                statusCode = 400,
                message = "既に切替済みのカード番号です。（カード再発行済み）"
            )
        }

        // memberId is passed both as the first and the last value
        PointCard(memberId, authToken, memberId)
    } catch (e: ApiException) {
        // API errors are remapped; a timeout becomes EmptyRequestException, with an empty message
        // when the timeout carries none.
        throw e.mapToException()
    } catch (e: SocketTimeoutException) {
        throw EmptyRequestException(e.message ?: "")
    }
}
