/*
 * Binds the prefecture rows of the my-store settings list, each of which can expand to show a
 * nested list of its stores. Each bind finds the row's views by ID and styles the row from its
 * position type. It then shows or hides the detail panel from isExpanded and attaches a toggle
 * listener and a new nested detail adapter. Only one row stays open from taps, because the
 * holder's click callback closes the previously expanded row and records the new position.
 */
package app.mystore

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import jp.lantelix.databinding.ItemMyStoreSettingPrefectureBinding
import app.model.ItemPosition
import app.model2.MyStore
import app.base.BaseViewHolder
import app.ui.setVisible
import jp.lantelix.MainApplication
import jp.lantelix.R

class MyStorePrefectureAdapter(
    private val prefectureViews: List<MyStorePrefectureView>,
    private val onClickAddMyStore: (MyStore) -> Unit,
    private val onClickViewFlyer: (String, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position of the row most recently expanded by a tap, or null before the first expansion.
     * Only the click callback built in onCreateViewHolder reads or writes it.
     */
    private var selectedPosition: Int? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val baseHolder = holder as BaseViewHolder<*>) {
            is MyStorePrefectureViewHolder -> {
                val settingData = prefectureViews[position]
                // アイテムビューから各ビューを取得してバインディングを生成
                val itemView = baseHolder.itemView
                val imageviewMyStoreAdd =
                    ViewBindings.findChildViewById<ImageView>(itemView, R.id.imageview_my_store_add)
                        ?: throw missingView(itemView, R.id.imageview_my_store_add)
                val root = itemView as LinearLayoutCompat
                val linearLayoutPrefecture =
                    ViewBindings.findChildViewById<LinearLayoutCompat>(itemView, R.id.linear_layout_prefecture)
                        ?: throw missingView(itemView, R.id.linear_layout_prefecture)
                val linearLayoutStoreDetail =
                    ViewBindings.findChildViewById<LinearLayoutCompat>(itemView, R.id.linear_layout_store_detail)
                        ?: throw missingView(itemView, R.id.linear_layout_store_detail)
                val recyclerviewStoreDetail =
                    ViewBindings.findChildViewById<RecyclerView>(itemView, R.id.recyclerview_store_detail)
                        ?: throw missingView(itemView, R.id.recyclerview_store_detail)
                val textviewPrefecture =
                    ViewBindings.findChildViewById<TextView>(itemView, R.id.textview_prefecture)
                        ?: throw missingView(itemView, R.id.textview_prefecture)
                val viewDecoration =
                    ViewBindings.findChildViewById<View>(itemView, R.id.view_decoration)
                        ?: throw missingView(itemView, R.id.view_decoration)
                // The binding is built by hand from the found views so that the toggle listener
                // can reach the detail panel. If a view is missing, missingView has already thrown
                // before this point.
                val binding = ItemMyStoreSettingPrefectureBinding(
                    imageviewMyStoreAdd,
                    root,
                    linearLayoutPrefecture,
                    linearLayoutStoreDetail,
                    recyclerviewStoreDetail,
                    textviewPrefecture,
                    viewDecoration
                )
                val context = MainApplication.getApplicationContext()
                // 序数5の位置タイプには最後尾用の背景を使う
                val drawableRes = if (settingData.typeIndex.ordinal == 5) {
                    R.drawable.bg_item_my_store_prefecture_last
                } else {
                    R.drawable.bg_item_my_store_prefecture
                }
                root.background = ContextCompat.getDrawable(context, drawableRes)
                textviewPrefecture.text = settingData.prefectureName
                // The divider is shown for every position type except LAST and ONE.
                viewDecoration.setVisible(
                    settingData.typeIndex != ItemPosition.LAST &&
                            settingData.typeIndex != ItemPosition.ONE
                )
                // The panel state is set here without animation, so a rebind caused by
                // notifyItemChanged closes a row at once.
                if (settingData.isExpanded) {
                    imageviewMyStoreAdd.setImageResource(R.drawable.mystore_delete)
                    linearLayoutStoreDetail.visibility = View.VISIBLE
                } else {
                    imageviewMyStoreAdd.setImageResource(R.drawable.mystore_add)
                    linearLayoutStoreDetail.visibility = View.GONE
                }
                // A new listener is attached on every bind, so it always holds this position's
                // current model and binding.
                linearLayoutPrefecture.setOnClickListener(
                    ExpandToggleClickListener(settingData, binding, baseHolder)
                )
                // Each bind creates a new nested adapter and layout manager and passes the
                // holder's callbacks through unchanged.
                val detailAdapter = MyStoreDetailAdapter(
                    settingData.settingViews,
                    baseHolder.onClickAddMyStore,
                    baseHolder.onClickViewFlyer
                )
                recyclerviewStoreDetail.adapter = detailAdapter
                recyclerviewStoreDetail.layoutManager =
                    LinearLayoutManager(MainApplication.getApplicationContext())
            }
        }
    }

    /**
     * viewType is ignored, so every row gets this holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MyStorePrefectureViewHolder(
            parent, onClickAddMyStore, onClickViewFlyer,
            itemClickForExpand@{
                // Example: with row 2 expanded, tapping row 4 sets row 2's isExpanded to false and
                // rebinds row 2 so its panel is hidden, then stores 4.
                selectedPosition?.let { previousPosition ->
                    prefectureViews[previousPosition].isExpanded = false
                    notifyItemChanged(previousPosition)
                }
                selectedPosition = it
            }
        )

    override fun getItemCount(): Int = prefectureViews.size

    /**
     * Builds the exception for a view ID that the inflated row lacks, with the ID's resource name
     * in the message.
     */
    private fun missingView(itemView: View, id: Int) =
        NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

}
