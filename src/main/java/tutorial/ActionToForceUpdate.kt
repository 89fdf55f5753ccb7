/*
 * Describes a navigation action whose arguments carry card number, PIN, barcode info and a footer
 * flag under fixed string keys; each read of arguments builds a fresh Bundle.
 */
package tutorial

import android.os.Bundle

import androidx.navigation.NavDirections

import jp.lantelix.R

data class ActionToForceUpdate(
    val cardNo: String,
    val pinNo: String,
    val barcodeInfo: String,
    val isHideFooter: Boolean
) : NavDirections {

    override val actionId: Int = R.id.action_to_force_update

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isHideFooter", isHideFooter)
            putString("cardNo", cardNo)
            putString("pinNo", pinNo)
            putString("barcodeInfo", barcodeInfo)
        }
}
