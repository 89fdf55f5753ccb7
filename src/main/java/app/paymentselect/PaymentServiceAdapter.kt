/*
 * Binds every entry of the payment service catalog into a grid item showing its image, and
 * highlights the item whose position equals the selected index passed in. The first inflated
 * view's background is kept as a template so that unselected items can restore it, and each item's
 * click reports the catalog entry at its position.
 */
package app.paymentselect

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.PaymentApp
import app.model.PaymentAppCatalog
import jp.lantelix.MainApplication
import jp.lantelix.R

class PaymentServiceAdapter(
    private val onClick: (PaymentApp) -> Unit,
    private val paymentService: Int?,
) : RecyclerView.Adapter<PaymentServiceViewHolder>() {

    /**
     * Filled from the first inflated view that has a background; newDrawable gives each item its
     * own copy, so drawable state is not shared between items.
     */
    private var defaultBackground: Drawable.ConstantState? = null

    /**
     * Item count and binding both read PaymentAppCatalog.SERVICES, so an adapter position
     * indexes that list directly.
     */
    override fun getItemCount(): Int = PaymentAppCatalog.SERVICES.size

    override fun onBindViewHolder(holder: PaymentServiceViewHolder, position: Int) {
        val serviceApp = PaymentAppCatalog.SERVICES[position]

        holder.image.setImageResource(serviceApp.image)

        val holderPosition = holder.bindingAdapterPosition
        val view = holder.itemView
        // 選択済みのときのみ別背景にする
        if ((paymentService != null) && (holderPosition == paymentService)) {
            view.background = ContextCompat.getDrawable(
                MainApplication.getApplicationContext(),
                R.drawable.button_frameless_selected_red
            )
        } else {
            // Rebinding a recycled holder must reset the background, or a view once shown as
            // selected would stay red; with no template the background becomes null.
            view.background = defaultBackground?.newDrawable(view.resources)
        }

        holder.itemView.setOnClickListener(PaymentItemClickListener(onClick, position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PaymentServiceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_service, parent, false)
        defaultBackground = defaultBackground ?: view.background?.constantState
        return PaymentServiceViewHolder(view)
    }
}
