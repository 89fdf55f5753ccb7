/*
 * Holds the five string fields of a temporary card issue reply. Moshi maps each field to its
 * snake_case @Json key, including barcord_info for barcodeInfo.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueTmpCardResponse(
        @Json(name = "result_code") val resultCode: String,
        @Json(name = "belcpay_card_no") val belcpayCardNo: String,
        @Json(name = "pin_code") val pinCode: String,
        @Json(name = "barcord_info") val barcodeInfo: String,
        @Json(name = "account_id") val accountId: String
)
