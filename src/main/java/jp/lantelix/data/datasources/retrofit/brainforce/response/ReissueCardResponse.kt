/*
 * Holds four required String values read from JSON under snake_case keys; parsing fails when any
 * key is missing or null.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReissueCardResponse(
    @Json(name = "result_code") val resultCode: String,
    @Json(name = "belcpay_card_no") val belcpayCardNo: String,
    @Json(name = "pin_code") val pinCode: String,
    @Json(name = "barcode_info") val barcodeInfo: String,
)
