/*
 * Loads one page of purchase history for a point card through the authenticated BrainForce
 * endpoint. It returns the page together with its paging data as a ListPurchaseHistory.
 * registerCard builds the request, calls the endpoint on the IO dispatcher, and rejects a failure
 * code carried in a 200 body. It then wraps the mapped entries with the paging fields. An
 * HttpException is converted by ApiErrorMapper, and a socket timeout becomes
 * EmptyRequestException.
 */
package app.account.data

import java.net.SocketTimeoutException

import jp.lantelix.data.datasources.retrofit.brainforce.request.PurchaseHistoryRequest
import jp.lantelix.data.datasources.retrofit.brainforce.response.PurchaseHistoryResponse

import api.CardRegistrationApi2
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import app.api.errormapping.ApiErrorMapper
import retrofit2.HttpException
import app.api.error.EmptyRequestException
import app.api.error.HttpServerException
import app.model2.PurchaseHistory
import app.model2.ListPurchaseHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class PurchaseHistoryRepository2(private val brainForceEndpointWithAuth: BrainForceEndpointWithAuth) : CardRegistrationApi2 {

    override suspend fun registerCard(
        pointCardNo: String,
        currentPage: Int,
        pagePerItem: Int,
    ): ListPurchaseHistory {
        return withContext(Dispatchers.IO) {
            // Arguments are positional: card number, page, page size, then a constant string.
            val request = PurchaseHistoryRequest(pointCardNo, currentPage, pagePerItem, "APP_ID_PLACEHOLDER")
            try {
                val res =
                    brainForceEndpointWithAuth.getPurchaseHistory(request)

                // The API reports this failure in the body of an HTTP 200 response
                if (res.resultCode == "0010") {
                    // A status of 200 and an empty message are recorded because the transport
                    // succeeded, so only the code distinguishes this case.
                    val code = res.resultCode
                    val message = ""
                    val httpStatusCode = 200
                    throw HttpServerException("loadPurchaseHistory", code, httpStatusCode, message)
                }

                // Missing paging fields default to 0 and a missing updateDate to an empty string,
                // so no count is null. For example, a body with no totalCnt yields totalCnt 0, the
                // same as a genuinely empty history.
                ListPurchaseHistory(
                    pagerPageCnt = res.pagerPageCnt ?: 0,
                    pagerCurrentPage = res.pagerCurrentPage ?: 0,
                    pagerPerPage = res.pagerPerPage ?: 0,
                    totalCnt = res.totalCnt ?: 0,
                    updateDate = res.updateDate ?: "",
                    purchaseHistoryList = mapPurchaseHistory(res.purchaseHistoryList)
                )
            } catch (e: HttpException) {
                // HttpException is replaced by the mapped error. Other exceptions pass through
                // unchanged.
                throw ApiErrorMapper.map(e)
            } catch (e: SocketTimeoutException) {
                // A timeout with no message gives an empty string rather than null.
                throw EmptyRequestException(e.message ?: "")
            }
        }
    }

    /**
     * A null list gives an empty list. Otherwise each entry becomes one PurchaseHistory, in the
     * same order, with its ten fields copied unchanged.
     */
    private fun mapPurchaseHistory(responseList: List<PurchaseHistoryResponse>?): ArrayList<PurchaseHistory> {
        val historyList = ArrayList<PurchaseHistory>()

        if (responseList != null) {
            for (history in responseList) {
                historyList.add(
                    PurchaseHistory(
                        date = history.date,
                        dateTime = history.dateTime,
                        storeCode = history.storeCode,
                        storeName = history.storeName,
                        posNo = history.posNo,
                        purchaseType = history.purchaseType,
                        receiptNo = history.receiptNo,
                        excludedTaxAmount = history.excludedTaxAmount,
                        totalAmount = history.totalAmount,
                        point = history.point
                    )
                )
            }
        }

        return historyList
    }
}
