/*
 * Describes one purchase record: store and transaction identifiers, sale and tax amounts, point
 * figures, payment and purchase types, and a list of products. Every property is nullable, so the
 * matching JSON key may be absent or null without failing the parse. Json annotations map the
 * camelCase properties to snake_case keys, and date has no annotation because its key is already
 * "date"; the key spelling nomal_point is kept as it stands.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Amounts, points and the payment-code flag are whole Int values, so a JSON number with a fraction
 * or outside the Int range fails to parse instead of being rounded.
 */
@JsonClass(generateAdapter = true)
data class PurchaseHistoryItemResponse(
    @Json(name = "store_name")
    val storeName: String?,
    @Json(name = "store_code")
    val storeCode: String?,
    val date: String?,
    @Json(name = "datetime")
    val dateTime: String?,
    @Json(name = "pos_no")
    val posNo: String?,
    @Json(name = "receipt_no")
    val receiptNo: String?,
    @Json(name = "dc_transaction_no")
    val dcTransactionNo: String?,
    @Json(name = "sales_amount")
    val salesAmount: Int?,
    @Json(name = "sales_score")
    val salesScore: Int?,
    @Json(name = "summary_discount")
    val summaryDiscount: Int?,
    @Json(name = "excluded_tax_target_amount8")
    val excludedTaxTargetAmount8: Int?,
    @Json(name = "excluded_tax_amount8")
    val excludedTaxAmount8: Int?,
    @Json(name = "excluded_tax_target_amount10")
    val excludedTaxTargetAmount10: Int?,
    @Json(name = "excluded_tax_amount10")
    val excludedTaxAmount10: Int?,
    @Json(name = "exempted_tax_target_amount")
    val exemptedTaxTargetAmount: Int?,
    @Json(name = "excluded_tax_amount")
    val excludedTaxAmount: Int?,
    @Json(name = "total_amount")
    val totalAmount: Int?,
    @Json(name = "use_point")
    val usePoint: Int?,
    @Json(name = "nomal_point")
    val nomalPoint: Int?,
    @Json(name = "bonus_point")
    val bonusPoint: Int?,
    @Json(name = "cumulative_point")
    val cumulativePoint: Int?,
    @Json(name = "point_card_no")
    val pointCardNo: String?,
    @Json(name = "payment_type")
    val paymentType: String?,
    @Json(name = "has_payment_code_flg")
    val hasPaymentCodeFlg: Int?,
    @Json(name = "purchase_type")
    val purchaseType: String?,
    @Json(name = "product_list")
    val productList: List<ProductResponse>?,
)
