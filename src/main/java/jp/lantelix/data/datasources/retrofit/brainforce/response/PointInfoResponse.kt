/*
 * Describes a point lookup body shaped like the Belc Pay variant but with no barcode_info; only
 * resultCode and point are required.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointInfoResponse(
    @Json(name = "result_code")
    val resultCode: String,
    val point: Int,
    @Json(name = "crm_status")
    val crmStatus: Int?,
    @Json(name = "bf_status")
    val bfStatus: Int?,
    @Json(name = "new_card_no")
    val newCardNo: String?,
    @Json(name = "new_pin_code")
    val newPinCode: String?,
    @Json(name = "new_barcode_info")
    val newBarcodeInfo: String?
)
