/*
 * Holds one purchased line item for display; every field defaults to an empty string or zero.
 */
package app.purchasehistory2

data class ProductView(
    val seqNo: String = "",
    val deptCode: String = "",
    val productName: String = "",
    val salesAmount: Int = 0,
    val bonusPoint: Int = 0,
    val priceCutAmount: Int = 0,
    val salesScore: Int = 0,
    val taxType: String = "",
    val reducedTaxRateFlg: Int = 0
)
