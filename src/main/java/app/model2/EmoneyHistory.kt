/*
 * Parcelable record of one trade, where every field has a default and only campaignValue is
 * nullable.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmoneyHistory(
    val tradeNo: String = "",
    val tradeDate: String = "",
    val storeName: String = "",
    val tradeKind: String = "",
    val tradeValue: Int = 0,
    val campaignValue: Int? = 0
) : Parcelable
