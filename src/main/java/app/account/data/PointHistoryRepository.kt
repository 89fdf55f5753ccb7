/*
 * Fetches one page of a card's point history through the authenticated BrainForce endpoint and
 * turns it into a ListPointHistory with paging counts. Unlike the other repositories here, it
 * builds the request and maps the result itself rather than through a separate fetch class. It
 * does not switch to Dispatchers.IO, so the call runs in the caller's coroutine context. Missing
 * numbers become 0 and missing strings become empty, so no field of the result is null.
 */
package app.account.data

import api.LimitApi
import app.api.error.EmptyRequestException
import app.api.error.HttpServerException
import app.model2.PointHistory
import app.model2.ListPointHistory
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import java.net.SocketTimeoutException
import jp.lantelix.data.datasources.retrofit.brainforce.request.PointHistoryRequest
import jp.lantelix.data.datasources.retrofit.brainforce.response.PointHistoryResponse
import app.api.errormapping.ApiErrorMapper
import retrofit2.HttpException

open class PointHistoryRepository(
    private val brainForceEndpointWithAuth: BrainForceEndpointWithAuth
) : LimitApi {

    /**
     * targetId is sent as the request's pointCardNo, and pageSize is sent as perPage.
     */
    override suspend fun fetchLimit(targetId: String, page: Int, pageSize: Int): ListPointHistory {
        return fetchPointHistoryPage(targetId, page, pageSize)
    }

    private suspend fun fetchPointHistoryPage(
        bafUid: String,
        page: Int,
        pageSize: Int
    ): ListPointHistory {
        val request = PointHistoryRequest(
            pointCardNo = bafUid,
            page = page,
            perPage = pageSize,
            systemId = "EXAMPLE-App"
        )
        return try {
            val response = brainForceEndpointWithAuth.getPointHistory(request)
            // Result code "0010" is reported as a server error
            if (response.resultCode == "0010") {
                throw HttpServerException("loadPointHistory", response.resultCode, 200, "")
            } else {
                // Each absent paging field defaults to 0 and updateDate defaults to an empty
                // string; for example, a response with totalCnt null yields totalCnt 0.
                ListPointHistory(
                    pagerPageCnt = response.pagerPageCnt ?: 0,
                    pagerCurrentPage = response.pagerCurrentPage ?: 0,
                    pagerPerPage = response.pagerPerPage ?: 0,
                    totalCnt = response.totalCnt ?: 0,
                    updateDate = response.updateDate ?: "",
                    pointHistoryList = mapPointHistories(response.pointHistoryList)
                )
            }
        } catch (e: HttpException) {
            throw ApiErrorMapper.map(e)
        } catch (e: SocketTimeoutException) {
            // A socket timeout becomes EmptyRequestException with the timeout message, or an empty
            // string; other exceptions propagate as thrown.
            throw EmptyRequestException(e.message.orEmpty())
        }
    }

    /**
     * A null list returns a new empty list; in each entry, null strings become empty and null
     * point values become 0.
     */
    private fun mapPointHistories(pointHistoryList: List<PointHistoryResponse>?): ArrayList<PointHistory> {
        val list = ArrayList<PointHistory>()
        pointHistoryList?.let {
            for (pointHistory in it) {
                list.add(
                    PointHistory(
                        date = pointHistory.date.orEmpty(),
                        dateTime = pointHistory.dateTime.orEmpty(),
                        storeName = pointHistory.storeName.orEmpty(),
                        purchaseType = pointHistory.purchaseType.orEmpty(),
                        pointType = pointHistory.pointType.orEmpty(),
                        receiptNo = pointHistory.receiptNo.orEmpty(),
                        normalPoint = pointHistory.normalPoint ?: 0,
                        bonusPoint = pointHistory.bonusPoint ?: 0,
                        otherPoint = pointHistory.otherPoint ?: 0,
                        totalPoint = pointHistory.totalPoint ?: 0
                    )
                )
            }
        }
        return list
    }
}
