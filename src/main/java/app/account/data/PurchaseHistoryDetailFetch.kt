/*
 * Requests the detail of one purchase through the authenticated endpoint and maps it with the
 * repository. Unlike the flyer and point fetches, it checks no result code, so any response body
 * is passed straight to mapPurchaseHistoryDetail.
 */
package app.account.data

import app.api.error.EmptyRequestException
import app.model2.PurchaseHistoryDetail
import java.net.SocketTimeoutException
import jp.lantelix.data.datasources.retrofit.brainforce.request.PurchaseHistoryDetailRequest
import app.api.errormapping.ApiErrorMapper
import retrofit2.HttpException

internal class PurchaseHistoryDetailFetch(
    private val blcNo: String,
    private val memberCode: String,
    private val sipsCode: String,
    private val orderNo: String,
    private val token: String,
    private val repository: PurchaseHistoryRepository
) {

    suspend operator fun invoke(): PurchaseHistoryDetail {
        // Every constructor value lands in a differently named field: blcNo goes to pointCardNo,
        // memberCode to storeCode, sipsCode to posNo, orderNo to transactionDatetime and token to
        // receiptNo.
        val request = PurchaseHistoryDetailRequest(
            pointCardNo = blcNo,
            storeCode = memberCode,
            posNo = sipsCode,
            transactionDatetime = orderNo,
            receiptNo = token,
            systemId = "EXAMPLE-App"
        )
        return try {
             val response = repository.brainForceEndpointWithAuth.getPurchaseHistoryDetail(request)
            repository.mapPurchaseHistoryDetail(response.purchaseHistoryItem)
        } catch (e: HttpException) {
            throw ApiErrorMapper.map(e)
        } catch (e: SocketTimeoutException) {
             throw EmptyRequestException(e.message.orEmpty())
        }
    }
}
