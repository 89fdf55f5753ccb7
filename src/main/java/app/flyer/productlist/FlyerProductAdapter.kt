/*
 * Feeds a flyer product list to a RecyclerView from the public mutable items list, which callers
 * fill themselves; the adapter never calls any notify method on its own. Each item's typeIndex
 * picks one of four view-type numbers, onCreateViewHolder turns that number into a header, footer,
 * product or empty holder, and onBindViewHolder then dispatches on the holder's class. Header and
 * product rows fill their views from the item and send clicks back through the two constructor
 * callbacks, which the rows reach through their holders.
 */
package app.flyer.productlist

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseViewHolder
import app.model.ItemPosition
import app.ui.setOnSafeClickListener
import app.ui.setVisible
import com.squareup.picasso.Picasso
import jp.lantelix.MainApplication
import jp.lantelix.R
import jp.lantelix.databinding.StoreNameBinding
import java.text.NumberFormat

class FlyerProductAdapter(
    onClickSelectStore: () -> Unit,
    onClickAddMemo: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val onClickSelectStore: () -> Unit = onClickSelectStore
    val onClickAddMemo: (String) -> Unit = onClickAddMemo
    val items = ArrayList<FlyerProductListItem>()
    val itemAdapterFactory = lazy(ItemAdapterFactory(this))

    override fun getItemCount(): Int = items.size

    /**
     * These numbers must match the cases in onCreateViewHolder, or creation throws for an unknown
     * type; any typeIndex not listed becomes a product row.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position].typeIndex) {
            ItemPosition.HEADER -> 1
            ItemPosition.EMPTY -> 4
            ItemPosition.FOOTER -> 2
            else -> 3
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException if a holder outside the BaseViewHolder family ever reaches
        // here.
        holder as BaseViewHolder<*>
        val item = items[position]
        when {
            holder is HeaderViewHolder -> {
                val binding = StoreNameBinding.bind(holder.itemView)
                // Rows are recycled, so the listener is set again on every bind and replaces the
                // one from the row's previous item.
                binding.selectMystore.setOnSafeClickListener {
                    holder.onClickSelectStore()
                }
                // An empty store name means no store is chosen yet, so the button shows the
                // empty-state prompt instead of the normal one.
                val resId = if (item.storeName.isEmpty())
                    R.string.flyer_list_select_store_empty
                else
                    R.string.flyer_list_select_store
                binding.selectMystore.text = MainApplication.getApplicationContext().getString(resId)
                val storeName = item.storeName.ifEmpty {
                    MainApplication.getApplicationContext().getString(R.string.flyer_list_select_store_name_empty)
                }
                binding.storeName.text = storeName
            }
            holder is EmptyViewHolder -> {
            }
            // Views are looked up by ID on every bind, because this row uses no stored binding
            // object.
            holder is ProductViewHolder -> with(holder.itemView) {
                // Looks up a required child view, failing the way a generated view binding does
                fun <T : View> requireChild(id: Int): T =
                    findViewById<T>(id) ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(resources.getResourceName(id))
                    )

                val imageMemo: ImageView = requireChild(R.id.image_memo)
                val imageViewNotice1: AppCompatImageView = requireChild(R.id.image_view_notice1)
                val imageViewNotice2: AppCompatImageView = requireChild(R.id.image_view_notice2)
                val imageViewProduct: AppCompatImageView = requireChild(R.id.image_view_product)
                // Required by the layout, but not written to here
                requireChild<TextView>(R.id.text_view_body)
                val textViewDateTime: TextView = requireChild(R.id.text_view_date_time)
                val textViewDistributor: TextView = requireChild(R.id.text_view_distributor)
                val textViewLimitedComment1: TextView = requireChild(R.id.text_view_limited_comment1)
                val textViewLimitedComment2: TextView = requireChild(R.id.text_view_limited_comment2)
                val textViewPrice: TextView = requireChild(R.id.text_view_price)
                val textViewProductName: TextView = requireChild(R.id.text_view_product_name)
                val textViewStandard: TextView = requireChild(R.id.text_view_standard)
                val textViewTaxRate: TextView = requireChild(R.id.text_view_tax_rate)
                // Required by the layout, but not written to here
                requireChild<TextView>(R.id.text_view_unit)

                textViewDateTime.text = item.formatDatePeriod()
                // Picasso loads the image asynchronously, so a recycled row can show its previous
                // picture until the new one arrives.
                Picasso.get().load(item.productImageUrl).into(imageViewProduct)
                textViewDistributor.text = item.manufacturerName
                textViewProductName.text = item.productName
                textViewStandard.text = item.standard
                // The number format follows the device's default locale, so, for example, 1280 may
                // show as "1,280" with a grouping separator.
                textViewPrice.text = NumberFormat.getInstance().format(item.price)
                // The resource string is a format with two placeholders, filled in order with the
                // formatted tax rate and the formatted tax price.
                MainApplication.getApplicationContext().getString(R.string.flyer_product_list_item_tax_rate).let { resourceString ->
                    textViewTaxRate.text = String.format(
                        resourceString,
                        NumberFormat.getInstance().format(item.taxRate),
                        NumberFormat.getInstance().format(item.taxPrice)
                    )
                }

                // The notice icon is shown only when the comment has text; the text view is
                // written either way, so an empty comment clears old text.
                item.limitedComment1.let { message ->
                    imageViewNotice1.setVisible(message.isNotEmpty())
                    textViewLimitedComment1.text = message
                }
                item.limitedComment2.let { message ->
                    imageViewNotice2.setVisible(message.isNotEmpty())
                    textViewLimitedComment2.text = message
                }
                imageMemo.setOnSafeClickListener {
                    // The memo text is the date period, a newline, then the product name.
                    holder.onClickMemo(item.formatDatePeriod() +"\n"+item.productName)
                }
            }
            // Footer and empty rows carry no data, so the only thing that must not happen is an
            // unknown holder class reaching the else branch.
            holder is FooterViewHolder -> {
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> HeaderViewHolder(parent, onClickSelectStore)
            2 -> FooterViewHolder(parent)
            3 -> ProductViewHolder(parent, onClickAddMemo)
            4 -> EmptyViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
}
