/*
 * Holds the five string parameters of a flyer calendar request, each mapped through @Json to a
 * snake_case key for Moshi to serialize.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlyerCalendarRequest(
        @Json(name = "store_code") val storeCode: String,
        @Json(name = "date_from") val dateFrom: String,
        @Json(name = "date_to") val dateTo: String,
        @Json(name = "point_card_no") val pointCardNo: String,
        @Json(name = "system_id") val systemId: String
)
