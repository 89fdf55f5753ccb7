/*
 * Shows the registered my-store list, where each item's position type makes it either a store row
 * or an empty-state row. A store row gets a background chosen by position type, a divider except
 * on LAST and ONE items, the store name and a delete-button listener. Empty-state rows are
 * inflated and left unbound. getItemViewType and onCreateViewHolder share the numbers 2 and 3, so
 * they must be changed together.
 */
package app.mystore

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import jp.lantelix.databinding.RegisteredStoreItemBinding
import app.model.ItemPosition
import app.base.BaseViewHolder
import app.ui.setVisible
import app.memo.ClickDispatchListener
import jp.lantelix.MainApplication
import jp.lantelix.R

/**
 * マイストア登録店舗表示リスト
 */
class MyStoreRegisteredAdapter(
    private val registeredViews: List<RegisteredStoreItem>, // 登録店舗アイテムリスト
    private val onClickDeleteMyStore: (String) -> Unit     // 削除処理のラムダ式
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 序数1の位置タイプは空表示用のビュータイプ(3)、それ以外は店舗表示用(2)
    override fun getItemViewType(position: Int): Int = when (registeredViews[position].typeIndex.ordinal) {
        1 -> 3
        else -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only store-row holders are bound here; an empty-state holder passes through the when
        // untouched.
        when (val baseHolder = holder as BaseViewHolder<*>) {
            is RegisteredStoreViewHolder -> {
                val settingData = registeredViews[position]
                // アイテムビューから各ビューを取得してバインディングを生成
                val itemView = baseHolder.itemView
                // Views are found by ID, and a missing one throws an exception that names its
                // resource.
                val buttonDeleteMyStore =
                    ViewBindings.findChildViewById<AppCompatButton>(itemView, R.id.button_delete_my_store)
                        ?: throw missingView(itemView, R.id.button_delete_my_store)
                val root = itemView as ConstraintLayout
                val textviewStoreName =
                    ViewBindings.findChildViewById<TextView>(itemView, R.id.textview_store_name)
                        ?: throw missingView(itemView, R.id.textview_store_name)
                val viewDecoration =
                    ViewBindings.findChildViewById<View>(itemView, R.id.view_decoration)
                        ?: throw missingView(itemView, R.id.view_decoration)
                RegisteredStoreItemBinding(buttonDeleteMyStore, root, textviewStoreName, viewDecoration)
                // アイテムの位置に応じた背景リソースIDを選択
                val bgRes = when (settingData.typeIndex.ordinal) {
                    4 -> R.drawable.bg_item_my_store_registered_first
                    5 -> R.drawable.bg_item_my_store_registered_last
                    6 -> R.drawable.bg_stroke_black
                    else -> R.drawable.bg_item_my_store_registered
                }
                // アプリケーションコンテキストを取得
                val context = MainApplication.getApplicationContext()
                // 背景ドローアブルを生成
                root.background = ContextCompat.getDrawable(context, bgRes)
                // 区切り線の表示/非表示を設定
                viewDecoration.setVisible(
                    settingData.typeIndex != ItemPosition.LAST &&
                            settingData.typeIndex != ItemPosition.ONE
                )
                // 店舗名をテキストに設定
                textviewStoreName.text = settingData.storeName
                // 削除ボタンのクリックリスナーを設定
                buttonDeleteMyStore.setOnClickListener(ClickDispatchListener(1, baseHolder, settingData))
            }
        }
    }

    /**
     * Any viewType other than 2 or 3 throws, and getItemViewType returns neither.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // Only store rows receive the delete callback; the empty-state holder takes none.
        2 -> RegisteredStoreViewHolder(parent, onClickDeleteMyStore)
        3 -> MyStoreEmptyViewHolder(parent)
        else -> throw IllegalArgumentException("Invalid view type: $viewType")
    }

    /**
     * The count includes empty-state items, because they are entries of registeredViews like the
     * stores.
     */
    override fun getItemCount(): Int = registeredViews.size

    /**
     * Builds the exception for a missing view, with the ID's resource name in the message.
     */
    private fun missingView(itemView: View, id: Int) =
        NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

}
