/*
 * Issues a temporary point card for a member through the brainForce endpoint and builds a
 * PointCard from the response. HTTP errors are turned into mapped app errors and socket timeouts
 * into EmptyRequestException.
 */
package app.account.data

import app.api.error.EmptyRequestException
import app.model2.PointCard
import app.api.errormapping.ApiErrorMapper
import java.net.SocketTimeoutException
import jp.lantelix.data.datasources.retrofit.brainforce.request.IssueTmpCardRequest
import retrofit2.HttpException
import util.puppetPin

internal class IssueTmpCardLambda (
    private val memberId: String,
    private val client: CardRepository
){
    suspend operator fun invoke() = try {
        val response = client.brainForceEndpoint.issueTmpCard(
            IssueTmpCardRequest(memberId = memberId, applicationId = "BLC-App")
        )

        PointCard(
            cardNo = response.belcpayCardNo,
            memberId = response.belcpayCardNo.puppetPin(response.pinCode),
            barcodeInfo = response.belcpayCardNo.puppetPin(response.barcodeInfo)
        )
    } catch (e: HttpException) {
        throw ApiErrorMapper.map(e)
    } catch (e: SocketTimeoutException) {
        // A timeout with no message gives an exception with an empty message.
        throw EmptyRequestException(e.message ?: "")
    }
}
