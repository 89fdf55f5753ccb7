/*
 * Holds one point history entry: date and time strings, store, purchase and point types, receipt
 * number and four point amounts. Every field is optional, so an empty JSON object yields all
 * nulls.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointHistoryResponse(
    val date: String?,
    @Json(name = "datetime") val dateTime: String?,
    @Json(name = "store_name") val storeName: String?,
    @Json(name = "purchase_type") val purchaseType: String?,
    @Json(name = "point_type") val pointType: String?,
    @Json(name = "receipt_no") val receiptNo: String?,
    @Json(name = "nomal_point") val normalPoint: Int?,
    @Json(name = "bonus_point") val bonusPoint: Int?,
    @Json(name = "other_point") val otherPoint: Int?,
    @Json(name = "total_point") val totalPoint: Int?,
)
