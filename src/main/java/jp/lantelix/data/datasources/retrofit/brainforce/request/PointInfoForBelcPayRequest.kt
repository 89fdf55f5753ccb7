/*
 * Holds the required BelcPay card number, PIN code and system id strings, each serialized under
 * the snake_case key named below.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointInfoForBelcPayRequest(
    @Json(name = "belcpay_card_no")
    val belcpayCardNo: String,
    @Json(name = "pin_code")
    val pinCode: String,
    @Json(name = "system_id")
    val systemId: String
)
