package app.paymentselect

import android.view.View
import app.model.PaymentApp
import app.model.PaymentAppCatalog

class PaymentItemClickListener(
    private val onItemSelected: (PaymentApp) -> Unit,
    private val itemPosition: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The app is looked up at click time, so itemPosition must index
        // PaymentAppCatalog.SERVICES.
        onItemSelected(PaymentAppCatalog.SERVICES[itemPosition].key)
    }
}
