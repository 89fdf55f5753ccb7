/*
 * Holds the required point card number, PIN code and system id strings, each sent under its
 * snake_case JSON key.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointInfoRequest(
    @Json(name = "point_card_no")
    val pointCardNo: String,
    @Json(name = "pin_code")
    val pinCode: String,
    @Json(name = "system_id")
    val systemId: String
)
