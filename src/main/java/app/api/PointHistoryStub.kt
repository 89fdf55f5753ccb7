/*
 * Returns the same three point-history rows for every request instead of fetching a page. pageType
 * and count are ignored, and only page is passed through into the result.
 */
package app.api

import app.account.data.PointHistoryRepository
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import app.model2.PointHistory
import app.model2.ListPointHistory

class PointHistoryStub(brainForceEndpointWithAuth: BrainForceEndpointWithAuth) : PointHistoryRepository(
    brainForceEndpointWithAuth
) {
    override suspend fun fetchLimit(
        pageType: String,
        page: Int,
        count: Int
    ): ListPointHistory {
        // A new list is built on each call, so a caller that modifies the returned rows does not
        // change what later calls return.
        val items = mutableListOf<PointHistory>()
        // In each row the last number equals the seventh argument plus the eighth, e.g. 10 + 5 =
        // 15, 100 + 10 = 110 and 80 + 8 = 88, while the ninth is 5 in all three rows.
        items.add(
            PointHistory(
            "2022/02/01",
            "18:32",
            "すねおり店",
            "店舗購入",
            "ポイント付与",
            "1234",
            10,
            5,
            5,
            15
        )
        )
        // Rows are not sorted by time: the first row's time is later in the day than this one and
        // the next.
        items.add(PointHistory(
            "2022/02/01",
            "12:15",
            "サンプル中央店",
            "店舗購入",
            "ポイント利用",
            "1234",
            100,
            10,
            5,
            110
        ))
        items.add(PointHistory(
            "2022/02/01",
            "14:15",
            "サンプル中央店",
            "店舗購入",
            "ポイント利用",
            "1234",
            80,
            8,
            5,
            88
        ))
        // Paging fields are fixed and do not depend on items.size. totalCnt 10 at 5 per page
        // would be 2 pages, while pagerPageCnt says 10.
        return ListPointHistory(
            pagerPerPage = 5,
            pagerCurrentPage = page,
            pagerPageCnt = 10,
            totalCnt = 10,
            updateDate = "2023/04/01",
            pointHistoryList = items
        )
    }
}
