/*
 * Parcelable card account holding card number, PIN, barcode data and up to three optional stores.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Account(
    val cardNo: String,
    val pinCode: String,
    val barcodeInfo: String,
    val myStore1: String?,
    val myStore2: String?,
    val myStore3: String?
) : Parcelable
