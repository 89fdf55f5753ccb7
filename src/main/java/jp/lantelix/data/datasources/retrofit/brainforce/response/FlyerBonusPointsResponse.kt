/*
 * Wraps a result code together with optional paging counts and an optional list of bonus-point
 * entries. Only resultCode is non-null, so the other fields can hold null, and each list item is
 * parsed by FlyerBonusPointResponseJsonAdapter.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlyerBonusPointsResponse(
    @Json(name = "result_code")
    val resultCode: String,
    @Json(name = "pager_page_cnt")
    val pagerPageCnt: Int?,
    @Json(name = "pager_current_page")
    val pagerCurrentPage: Int?,
    @Json(name = "pager_per_page")
    val pagerPerPage: Int?,
    @Json(name = "total_cnt")
    val totalCnt: Int?,
    @Json(name = "bonus_point_list")
    val bonusPointList: List<FlyerBonusPointResponse>?,
)
