/*
 * Holds one purchase's receipt data as immutable values: store, POS and receipt keys, amounts,
 * points, payment fields and the product list. showDetail binds it to the layout and copies
 * productList into the adapter.
 */
package app.purchasehistory2

data class PurchaseHistoryDetailView (
    val storeName: String,
    val storeCode: String,
    val date: String,
    val dateTime: String,
    val posNo: String,
    val receiptNo: String,
    val dcTransactionNo: String,
    val salesAmount: Int,
    val salesScore: Int,
    val summaryDiscount: Int,
    val excludedTaxTargetAmount8: Int,
    val excludedTaxAmount8: Int,
    val excludedTaxTargetAmount10: Int,
    val excludedTaxAmount10: Int,
    val exemptedTaxTargetAmount: Int,
    val excludedTaxAmount: Int,
    val totalAmount: Int,
    val usePoint: Int,
    val nomalPoint: Int,
    val bonusPoint: Int,
    val cumulativePoint: Int,
    val pointCardNo: String,
    val paymentType: String,
    val hasPaymentCodeFlg: Int,
    val purchaseType: String,
    val productList: List<ProductView>
) {
    /**
     * Fills each string with "", each number with 0 and the list with a new empty ArrayList, so an
     * instance can exist without any data.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        "",
        "",
        0,
        "",
        arrayListOf()
    )
}
