/*
 * Holds the row's store-name TextView, looked up once when the holder is created.
 */
package app.mystore.select

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.lantelix.R

class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val storeNameText: TextView = itemView.findViewById(R.id.text_mystore)
}
