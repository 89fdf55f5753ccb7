/*
 * Navigation directions to the force update destination, carrying card, PIN and barcode strings
 * plus a footer flag.
 */
package app.ui.action

import android.os.Bundle

import androidx.navigation.NavDirections

import jp.lantelix.R

data class ActionToForceUpdate(
    val cardNo: String,
    val pinNo: String,
    val barcodeInfo: String,
    val isHideFooter: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_force_update

    /**
     * A fresh Bundle is built on each read; its keys must match the destination's argument names.
     */
    override val arguments: Bundle get() = Bundle().also {
        it.putBoolean("isHideFooter", isHideFooter)
        it.putString("cardNo", cardNo)
        it.putString("pinNo", pinNo)
        it.putString("barcodeInfo", barcodeInfo)
    }
}
