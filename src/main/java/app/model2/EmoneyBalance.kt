/*
 * Parcelable balance whose defaults are zero and empty strings; only expiresDate may be null.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmoneyBalance(
    val balance: Int = 0,
    val expiresDate: String? = "",
    val updatedAt: String = ""
) : Parcelable
