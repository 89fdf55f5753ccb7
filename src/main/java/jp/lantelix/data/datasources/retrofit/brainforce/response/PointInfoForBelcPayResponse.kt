/*
 * Describes the JSON body of a point lookup that also carries barcode_info, mapping snake_case
 * keys to Kotlin properties via @Json names.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only resultCode and point are non-null, so the adapter rejects input lacking either.
 */
@JsonClass(generateAdapter = true)
data class PointInfoForBelcPayResponse(
    @Json(name = "result_code")
    val resultCode: String,
    val point: Int,
    @Json(name = "barcode_info")
    val barcodeInfo: String?,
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
