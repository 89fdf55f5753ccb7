/*
 * Holds one page of purchase history read from JSON: paging counters, a total count, an update
 * date and the items. Only result_code is required; the rest may be absent or null.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListPurchaseHistoryResponse(
    @Json(name = "result_code") val resultCode: String,
    @Json(name = "pager_page_cnt") val pagerPageCnt: Int?,
    @Json(name = "pager_current_page") val pagerCurrentPage: Int?,
    @Json(name = "pager_per_page") val pagerPerPage: Int?,
    @Json(name = "total_cnt") val totalCnt: Int?,
    @Json(name = "update_date") val updateDate: String?,
    @Json(name = "purchase_history_list") val purchaseHistoryList: List<PurchaseHistoryResponse>?,
)
