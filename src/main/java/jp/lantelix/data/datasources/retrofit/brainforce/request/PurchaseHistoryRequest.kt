/*
 * Holds a point card number, a system id and two paging ints; page uses its own name as its JSON
 * key, while perPage uses per_page.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseHistoryRequest(
    @Json(name = "point_card_no")
    val pointCardNo: String,
    val page: Int,
    @Json(name = "per_page")
    val perPage: Int,
    @Json(name = "system_id")
    val systemId: String
)
