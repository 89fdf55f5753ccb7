/*
 * Holds the top-level purchase history detail reply: a result code string and one purchase history
 * item, both non-null.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseHistoryDetailResponse(
    @Json(name = "result_code")
    val resultCode: String,
    @Json(name = "purchase_history_item")
    val purchaseHistoryItem: PurchaseHistoryItemResponse,
)
