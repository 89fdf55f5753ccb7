/*
 * Navigation action carrying the card number, PIN and barcode data to the force-update
 * destination; the footer is hidden unless told otherwise.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.lantelix.R

data class ActionGlobalForceUpdate(
    val cardNo: String,
    val pinNo: String,
    val barcodeInfo: String,
    val isHideFooter: Boolean = true
) : NavDirections {
    override val actionId = R.id.action_global_force_update
    /**
     * A new Bundle is built on each read, and its keys must match the argument names the
     * destination reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isHideFooter", this.isHideFooter)
            result.putString("cardNo", this.cardNo)
            result.putString("pinNo", this.pinNo)
            result.putString("barcodeInfo", this.barcodeInfo)
            return result
        }
}
