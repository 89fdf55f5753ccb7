package app.account.data

import app.api.error.EmptyRequestException
import app.model2.PointCard
import errormapper.mapToException
import java.net.SocketTimeoutException
import jp.lantelix.data.datasources.retrofit.brainforce.request.IssueTmpCardRequest
import network.ApiException
import util.puppetPin

internal class IssueTmpCardLambda (
    private val memberId: String,
    private val client: CardRepository
){
    suspend operator fun invoke() = try {
        val response = client.brainForceEndpoint.issueTmpCard(
            IssueTmpCardRequest(memberId = memberId, applicationId = "BLC-App")
        )

        // The PIN and barcode info are each combined with the card number through puppetPin; the
        // PIN result is stored as memberId.
        PointCard(
            cardNo = response.belcpayCardNo,
            memberId = response.belcpayCardNo.puppetPin(response.pinCode),
            barcodeInfo = response.belcpayCardNo.puppetPin(response.barcodeInfo)
        )
    } catch (e: ApiException) {
        // Same mapping as PointInfoLambda: API errors remapped, timeouts become
        // EmptyRequestException.
        throw e.mapToException()
    } catch (e: SocketTimeoutException) {
        throw EmptyRequestException(e.message ?: "")
    }
}
