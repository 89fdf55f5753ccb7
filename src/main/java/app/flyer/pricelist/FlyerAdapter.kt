/*
 * Feeds a flyer price list to a RecyclerView from limitedPriceViews, which it reads by position on
 * every call. getItemViewType maps each item's typeIndex to a number, onCreateViewHolder maps that
 * number to a header, footer, empty or limited-price holder, and onBindViewHolder fills the holder
 * according to its class. The header shows the store name and calls the store-select handler; a
 * limited-price row shows product details and sends a memo string to the memo handler. The adapter
 * never edits the list itself, so whoever changes it must notify the RecyclerView. lazyAdapterItem
 * creates a ProductSpanSizeLookup over this adapter only when first read.
 */
package app.flyer.pricelist

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import app.flyer.productlist.ProductSpanSizeLookup
import com.squareup.picasso.Picasso
import jp.lantelix.databinding.ProductItemBinding
import jp.lantelix.databinding.StoreNameBinding
import java.text.NumberFormat
import jp.lantelix.MainApplication
import jp.lantelix.R
import app.model.ItemPosition
import app.ui.setOnSafeClickListener

/**
 * アダプタ
 *
 * @constructor
 *
 * @param	onClickSelectStore	店舗選択ボタン押下時処理
 * @param	onClickAddMemo	メモ追加ボタン押下時処理
 */
internal class FlyerAdapter(
    onClickSelectStore: StoreClickHandler,
    onClickAddMemo: MemoAddHandler,
) : RecyclerView.Adapter<BaseViewHolder<FlyerLimitedPriceListItem>>() {

    /** 店舗選択ボタン押下時処理 */
    private val onClickSelectStore: () -> Unit = onClickSelectStore

    /** メモ追加ボタン押下時処理 */
    private val onClickAddMemo: (String) -> Unit = onClickAddMemo

    /** 限定価格ビュー */
    val limitedPriceViews = arrayListOf<FlyerLimitedPriceListItem>()

    /** アダプタ項目 */
    val lazyAdapterItem = lazy { ProductSpanSizeLookup(this) }

    /**
     * {@inheritDoc}
     */
    override fun getItemViewType(position: Int) = when (limitedPriceViews[position].typeIndex) {
        // These numbers are the view types given to onCreateViewHolder; each value here needs a
        // matching case there, or it throws. Any typeIndex not listed falls to 3.
        ItemPosition.HEADER -> 1
        ItemPosition.EMPTY -> 4
        ItemPosition.FOOTER -> 2
        else -> 3
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = when (viewType) {
        // Types 1 to 4 mirror getItemViewType; any other value throws IllegalArgumentException.
        1 -> HeaderViewHolder(parent, onClickSelectStore)
        2 -> FooterViewHolder(parent)
        3 -> LimitedPriceViewHolder(parent, onClickAddMemo)
        4 -> EmptyViewHolder(parent)
        else -> throw IllegalArgumentException("Invalid view type: $viewType")
    }

    /**
     * {@inheritDoc}
     */
    override fun getItemCount() = limitedPriceViews.size

    /**
     * {@inheritDoc}
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder<FlyerLimitedPriceListItem>,
        position: Int,
    ) {
        // Items are read by position at bind time, so position must lie within limitedPriceViews;
        // an out-of-range index throws IndexOutOfBoundsException.
        holder.run {
            // ビューモデル取得
            val viewModel = limitedPriceViews[position]
            // Dispatch is on the holder class chosen in onCreateViewHolder, which follows getItemViewType, so item and holder
            // kind agree only while both mappings match.
            when (this) {
                is HeaderViewHolder -> {
                    // The header binding is rebuilt from itemView on every bind, and its click
                    // listener is set again each time, replacing the one from an earlier bind.
                    StoreNameBinding.bind(itemView).run {
                        // 店舗選択ボタン押下時処理
                        selectMystore.setOnSafeClickListener {
                            // This runs the same store-select handler the adapter was given; the
                            // header row passes no data to it.
                            onClickSelectStore()
                        }
                        // An empty storeName picks the empty-store button label; any other name,
                        // even one of only spaces, picks the normal label, since isEmpty does not
                        // trim.
                        val resId = if (viewModel.storeName.isEmpty()) {
                            R.string.flyer_list_select_store_empty
                        } else {
                            R.string.flyer_list_select_store
                        }
                        selectMystore.text =
                            MainApplication.getApplicationContext().getString(resId)
                        // 店舗名
                        storeName.text = viewModel.storeName.ifEmpty {
                            // This lambda runs only when storeName has length zero, so a named
                            // store is shown as is and a missing name shows the placeholder
                            // string.
                            MainApplication.getApplicationContext()
                                .getString(R.string.flyer_list_select_store_name_empty)
                        }
                    }
                }
                is EmptyViewHolder -> {
                    // 処理無し
                }
                is LimitedPriceViewHolder -> {
                    // 必須ビューが見つからない場合の例外
                    val missingView = { id: Int ->
                        NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(id)
                        )
                    }
                    // Each lookup below searches itemView's children by id and throws a
                    // NullPointerException naming the missing resource, so a layout without any of
                    // these ids fails on the first bind of a limited-price row.
                    val imageAddMemo = ViewBindings.findChildViewById<ImageView>(itemView, R.id.image_add_memo)
                        ?: throw missingView(R.id.image_add_memo)
                    val imageViewProduct = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.image_view_product)
                        ?: throw missingView(R.id.image_view_product)
                    ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view_body)
                        ?: throw missingView(R.id.text_view_body)
                    val textViewDateTime = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view_date_time)
                        ?: throw missingView(R.id.text_view_date_time)
                    val textViewDistributor = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view_distributor)
                        ?: throw missingView(R.id.text_view_distributor)
                    val textViewPrice = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view_price)
                        ?: throw missingView(R.id.text_view_price)
                    val textViewProductName = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view_product_name)
                        ?: throw missingView(R.id.text_view_product_name)
                    val textViewStandard = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view_standard)
                        ?: throw missingView(R.id.text_view_standard)
                    val textViewTaxRate = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view_tax_rate)
                        ?: throw missingView(R.id.text_view_tax_rate)
                    ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view_unit)
                        ?: throw missingView(R.id.text_view_unit)
                    // ルートビューの型確認
                    itemView as ConstraintLayout
                    // The binding is built directly from the views already found instead of
                    // through bind, so the positional arguments have to follow
                    // ProductItemBinding's constructor order.
                    val binding = ProductItemBinding(
                        imageAddMemo,
                        imageViewProduct,
                        textViewDateTime,
                        textViewDistributor,
                        textViewPrice,
                        textViewProductName,
                        textViewStandard,
                        textViewTaxRate
                    )
                    // Text fields are set from the item, and the image loads asynchronously
                    // through Picasso into imageViewProduct. Prices use the device locale's
                    // NumberFormat, so 1234 becomes "1,234" in an English locale, and the tax line
                    // fills the two slots of flyer_product_list_item_tax_rate with taxRate, then
                    // taxPrice.
                    binding.run {
                        // 有効期間
                        textViewDateTime.text = viewModel.formatDateRange()
                        // 6商品画像
                        Picasso.get().load(viewModel.productImageUrl).into(imageViewProduct)
                        // 8販売元
                        textViewDistributor.text = viewModel.manufacturerName
                        // 9商品名
                        textViewProductName.text = viewModel.productName
                        // 10商品規格
                        textViewStandard.text = viewModel.standard
                        // 11単価
                        textViewPrice.text = NumberFormat.getInstance().format(viewModel.price)
                        // 12税込
                        textViewTaxRate.text = String.format(
                            MainApplication.getApplicationContext()
                                .getString(R.string.flyer_product_list_item_tax_rate),
                            NumberFormat.getInstance().format(viewModel.taxRate),
                            NumberFormat.getInstance().format(viewModel.taxPrice)
                        )
                    }
                    // The memo listener is replaced on every bind, so a recycled row captures the
                    // item it now shows, not the one it showed before.
                    binding.run {
                        // メモ追加ボタン押下時処理
                        imageAddMemo.setOnSafeClickListener {
                            // The memo text joins the date range and the product name with a
                            // newline: if formatDateRange() gives A and productName is B, the
                            // handler receives A, a line break, then B.
                            onClickAddMemo(viewModel.formatDateRange() + "\n" + viewModel.productName)
                        }
                    }
                }
                is FooterViewHolder -> {
                    // 処理無し
                }
                else -> {
                    // Reached only if onCreateViewHolder creates a holder class not handled above.
                    throw IllegalArgumentException()
                }
            }
        }
    }
}
