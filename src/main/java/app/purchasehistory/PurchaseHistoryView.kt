/*
 * One purchase record as shown in the list, with each field defaulting to empty or zero and the
 * row type defaulting to NORMAL; dateTime, typeIndex and totalPurchaseHistory can be changed after
 * creation.
 */
package app.purchasehistory

import app.model.ItemPosition

data class PurchaseHistoryView(
    val date: String = "",
    var dateTime: String = "",
    val storeCode: String = "",
    val storeName: String = "",
    val posNo: String = "",
    val purchaseType: String = "",
    val receiptNo: String = "",
    val excludedTaxAmount: Int = 0,
    val totalAmount: Int = 0,
    val point: Int = 0,
    var typeIndex: ItemPosition = ItemPosition.NORMAL,
    val numberPaging: Int = 0,
    val pageSelected: Int = 0,
    var totalPurchaseHistory: Int = 0
)
