/*
 * Row model for the point history list. typeIndex picks the row kind, and numberPaging and
 * pageSelected feed the footer's pager. Every field defaults to an empty string or zero.
 */
package app.cards

import app.model.ItemPosition

data class PointHistoryView(
    val date: String = "",
    var dateTime: String = "",
    val storeName: String = "",
    val purchaseType: String = "",
    val pointType: String = "",
    val receiptNo: String = "",
    val normalPoint: Int = 0,
    val bonusPoint: Int = 0,
    val otherPoint: Int = 0,
    var totalPoint: Int = 0,
    var typeIndex: ItemPosition = ItemPosition.NORMAL,
    val numberPaging: Int = 0,
    val pageSelected: Int = 0,
    var totalPointHistory: Int = 0
)
