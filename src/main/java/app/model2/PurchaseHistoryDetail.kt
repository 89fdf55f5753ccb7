package app.model2

/**
 * 購入履歴(レシート)の詳細。
 */
data class PurchaseHistoryDetail(
    val storeName: String = "",
    val storeCode: String = "",
    val date: String = "",
    val dateTime: String = "",
    val posNumber: String = "",
    val receiptNo: String = "",
    val dcTransactionNo: String = "",
    val salesAmount: Int = 0,
    val salesScore: Int = 0,
    val summaryDiscount: Int = 0,
    val excludedTaxTargetAmount8: Int = 0,
    val excludedTaxAmount8: Int = 0,
    val excludedTaxTargetAmount10: Int = 0,
    val excludedTaxAmount10: Int = 0,
    val exemptedTaxTargetAmount: Int = 0,
    val excludedTaxAmount: Int = 0,
    val totalAmount: Int = 0,
    val usePoint: Int = 0,
    val nomalPoint: Int = 0,
    val bonusPoint: Int = 0,
    val cumulativePoint: Int = 0,
    val pointCardNo: String = "",
    val paymentType: String = "",
    val hasPaymentCodeFlg: Int = 0,
    val purchaseType: String = "",
    val productList: List<Product> = listOf()
)
