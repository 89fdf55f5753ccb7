/*
 * Describes one JSON record with four required strings, a required Int trade_value, and
 * campaign_value, which may be absent or null and then stays null.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmoneyHistory(
    @Json(name = "trade_no") val tradeNo: String,
    @Json(name = "trade_date") val tradeDate: String,
    @Json(name = "store_name") val storeName: String,
    @Json(name = "trade_kind") val tradeKind: String,
    @Json(name = "trade_value") val tradeValue: Int,
    @Json(name = "campaign_value") val campaignValue: Int?
)
