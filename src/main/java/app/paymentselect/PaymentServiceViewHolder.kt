/*
 * Looks up the service image view once per holder, so each bind can set its icon directly.
 */
package app.paymentselect

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import jp.lantelix.R

class PaymentServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: ImageView = itemView.findViewById(R.id.image_paymant_service)
}
