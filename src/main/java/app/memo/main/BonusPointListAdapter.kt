/*
 * Renders one flat list that mixes header, empty, footer and point entries. The typeIndex of each
 * entry picks both its view type and its grid span. onCreateViewHolder turns that type into a
 * holder, and onBindViewHolder fills it through view binding. Callers fill bonusPointViews
 * directly and must notify the adapter themselves. The span lookup reads the same list, so it
 * stays in step only while the list and the notifications agree.
 */
package app.memo.main

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.model.ItemPosition
import com.squareup.picasso.Picasso
import app.ui.setOnSafeClickListener

import app.base.BaseViewHolder

import jp.lantelix.databinding.ItemFlyerBonusPointBinding
import jp.lantelix.databinding.StoreNameBinding

import jp.lantelix.MainApplication
import jp.lantelix.R

/**
 * ポイント一覧画面のCellを管理するAdapter.
 * @param onClickSelectStore ストア選択ボタン押下時コールバック.
 * @param onClickAddMemo メモ追加ボタン押下時コールバック.
 */
class BonusPointListAdapter(
    private val onClickSelectStore: () -> Unit,
    private val onClickAddMemo: (String) -> Unit,
) : RecyclerView.Adapter<BaseViewHolder<FlyerBonusPointListItem>>() {

    /** 表示するアイテムのリスト. */
    val bonusPointViews = ArrayList<FlyerBonusPointListItem>()

    /** SpanSizeLookupキャッシュ */
    private val spanLookup = lazy { createSpanLookup() }

    /**
     * GridLayoutManagerに設定するためのSpanSizeLookupを返す.
     */
    fun getSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        // Because this is lazy, every call returns the same lookup instance, created on first use.
        return spanLookup.value
    }

    /**
     * GridLayoutManagerのSpanSizeLookupを作成.
     */
    private fun createSpanLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when {
                    // Header, empty and footer entries take two spans each, while point entries
                    // take one. So on a two-span grid, each point entry fills half a row.
                    bonusPointViews[position].typeIndex == ItemPosition.HEADER -> 2
                    bonusPointViews[position].typeIndex == ItemPosition.EMPTY -> 2
                    bonusPointViews[position].typeIndex == ItemPosition.FOOTER -> 2
                    else -> 1
                }
            }
        }
    }

    /**
     * アイテムの種類から表示タイプを返す.
     * 1: ヘッダ, 2: フッター, 3: ポイントアイテム, 4: 空表示
     */
    override fun getItemViewType(position: Int): Int {
        // These codes must match the cases in onCreateViewHolder. For example, EMPTY gives 4,
        // which gives EmptyViewHolder, and NORMAL falls to 3, which gives BonusPointViewHolder.
        return when {
            bonusPointViews[position].typeIndex == ItemPosition.HEADER -> 1
            bonusPointViews[position].typeIndex == ItemPosition.EMPTY -> 4
            bonusPointViews[position].typeIndex == ItemPosition.FOOTER -> 2
            else -> 3
        }
    }

    /**
     * ViewHolder作成.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<FlyerBonusPointListItem> {
        // getItemViewType only yields 1 to 4, so the throwing branch is reached only if the two
        // mappings drift apart.
        return when (viewType) {
            1 -> HeaderViewHolder(parent, onClickSelectStore)
            3 -> BonusPointViewHolder(parent, onClickAddMemo)
            4 -> EmptyViewHolder(parent)
            2 -> FooterViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    /**
     * Cellアイテムをバインド.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<FlyerBonusPointListItem>, position: Int) {
        // run makes the holder the receiver, so its own callback fields, such as onClickMemo,
        // resolve without qualification.
        holder.run {
            val item = bonusPointViews[position]
            when (this) {
                is HeaderViewHolder -> {
                    // ヘッダ部分(ストア選択ボタン&ストア名)
                    with(StoreNameBinding.bind(itemView)) {
                        // The listener is reassigned on every bind, which replaces whatever a
                        // recycled holder carried before.
                        selectMystore.setOnSafeClickListener {
                            // this@run picks the holder's callback, which is the adapter's
                            // onClickSelectStore passed in at creation.
                            this@run.onClickSelectStore()
                        }
                        // An empty storeName switches the button to its empty-state label.
                        val resId = if (item.storeName.isEmpty()) {
                            R.string.flyer_list_select_store_empty
                        } else {
                            R.string.flyer_list_select_store
                        }
                        selectMystore.text = MainApplication.getApplicationContext().getString(resId)
                        // The store name falls back to a placeholder string when it is empty.
                        storeName.text = item.storeName.ifEmpty {
                            MainApplication.getApplicationContext()
                                .getString(R.string.flyer_list_select_store_name_empty)
                        }
                    }
                }
                is FooterViewHolder -> { }
                is EmptyViewHolder -> { }
                is BonusPointViewHolder -> {
                    // ポイントアイテム一覧部分
                    with (ItemFlyerBonusPointBinding.bind(itemView)) {
                        // Shows one date when endDate is empty or equals startDate, and a
                        // start-to-end range otherwise.
                        textViewDateTime.text = item.getDateTimeText()
                        // Picasso loads the image asynchronously into the recycled ImageView.
                        Picasso.get().load(item.productImageUrl).into(
                            imageViewProduct
                        )
                        textViewDistributor.text = item.manufacturerName
                        textViewProductName.text = item.productName
                        textViewStandard.text = item.standard
                        textViewPoint.text = item.point

                        imageMemo.setOnSafeClickListener {
                            // The memo text is the date line, a newline, then the product name.
                            // For example, a date text D and product P yield "D\nP" for
                            // onClickAddMemo.
                            onClickMemo(item.getDateTimeText() + "\n" + item.productName)
                        }
                    }
                }
                else -> throw IllegalArgumentException()
            }
        }
    }

    /**
     * 要素数を返す.
     */
    override fun getItemCount(): Int {
        return bonusPointViews.size
    }
}
