/*
 * Wraps the fragment's dismiss call as a no-argument function value.
 */
package app.purchasehistory

class DismissDialogAction(private val dialog: PurchaseHistoryFragment) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
