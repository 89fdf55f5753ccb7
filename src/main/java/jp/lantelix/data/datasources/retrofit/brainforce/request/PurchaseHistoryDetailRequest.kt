/*
 * Groups six required string fields under their snake_case JSON keys: point card number, store
 * code, POS number, transaction datetime, receipt number and system id.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseHistoryDetailRequest(
    @Json(name = "point_card_no")
    val pointCardNo: String,
    @Json(name = "store_code")
    val storeCode: String,
    @Json(name = "pos_no")
    val posNo: String,
    @Json(name = "transaction_datetime")
    val transactionDatetime: String,
    @Json(name = "receipt_no")
    val receiptNo: String,
    @Json(name = "system_id")
    val systemId: String
)
