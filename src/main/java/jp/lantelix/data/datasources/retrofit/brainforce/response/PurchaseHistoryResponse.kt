/*
 * Holds one record read from JSON, where snake_case keys such as store_code map to camelCase
 * properties; all ten fields are non-null, so parsing fails when any key is missing or null.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseHistoryResponse(
    val date: String,
    @Json(name = "datetime") val dateTime: String,
    @Json(name = "store_code") val storeCode: String,
    @Json(name = "store_name") val storeName: String,
    @Json(name = "pos_no") val posNo: String,
    @Json(name = "purchase_type") val purchaseType: String,
    @Json(name = "receipt_no") val receiptNo: String,
    @Json(name = "excluded_tax_amount") val excludedTaxAmount: Int,
    @Json(name = "total_amount") val totalAmount: Int,
    val point: Int,
)
