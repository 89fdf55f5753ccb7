/*
 * One row of the e-money history list, where typeIndex picks the row kind: header rows fill the
 * balance fields and trade rows fill the trade fields.
 */
package app.emoney.history

import app.model.ItemPosition

data class EmoneyHistoryView(
  var balance: Int = 0,
  var expiresDate: String = "",
  val updateAt: String = "",
  val tradeNo: String = "",
  val tradeDate: String = "",
  val storeName: String = "",
  val tradeKind: String = "",
  val tradeValue: Int = 0,
  val campaignValue: Int? = 0,
  var typeIndex: ItemPosition = ItemPosition.NORMAL,
  var totalEmoneyHistory: Int = 0,
)
