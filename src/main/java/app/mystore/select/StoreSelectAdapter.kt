/*
 * Shows a list of MyStore names and highlights the row whose position equals selectedIndex,
 * choosing the highlight drawable from the source string. Other rows get a fresh copy of the first
 * inflated item's background. Each bind installs a StoreClickListener that reports the row's
 * position through onClick. Callers fill items directly and must notify the adapter themselves.
 */
package app.mystore.select

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.model2.MyStore
import jp.lantelix.MainApplication
import jp.lantelix.R

private const val FROM_LIMITED_PRICE = "FROM_LIMITED_PRICE"
private const val TYPE_FROM_BONUS_POINT = "TYPE_FROM_BONUS_POINT"
private const val TYPE_FROM_PRODUCTS = "TYPE_FROM_PRODUCTS"
private const val FROM_CALENDAR = "FROM_CALENDAR"

class StoreSelectAdapter(
    val onClick: (Int) -> Unit,
    private val selectedIndex: Int?,
    private val source: String?,
) : RecyclerView.Adapter<StoreViewHolder>() {
    val items: ArrayList<MyStore> = ArrayList()

    /**
     * Captured from the first inflated view; newDrawable gives each row its own instance so
     * drawable state isn't shared.
     */
    private var defaultBackground: Drawable.ConstantState? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: StoreViewHolder,
        position: Int
    ) {
        holder.storeNameText.text = items[position].storeName
        val bindPos = holder.bindingAdapterPosition
        holder.itemView.apply {
            // A null selectedIndex highlights nothing; the else branch resets recycled views that
            // were highlighted before.
            if (selectedIndex != null && bindPos == selectedIndex) {
                // The highlight colour of the selected store depends on the screen that opened the list
                background = ContextCompat.getDrawable(
                    MainApplication.getApplicationContext(),
                    when (source) {
                        FROM_LIMITED_PRICE -> R.drawable.button_frameless_selected_blue
                        TYPE_FROM_BONUS_POINT -> R.drawable.button_frameless_selected_yellow
                        TYPE_FROM_PRODUCTS -> R.drawable.button_frameless_selected_pink
                        FROM_CALENDAR -> R.drawable.button_frameless_selected_green
                        else -> R.drawable.button_frameless_selected_red
                    }
                )
            } else {
                background = defaultBackground?.newDrawable(resources)
            }
            setOnClickListener(StoreClickListener(this@StoreSelectAdapter, position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_mystore, parent, false)
        // The elvis keeps the first saved state instead of re-reading it for each new view.
        defaultBackground = defaultBackground ?: view.background?.constantState
        return StoreViewHolder(view)
    }

}
