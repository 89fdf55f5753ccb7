package app.mystore

import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.model2.MyStore
import jp.lantelix.R

class MyStoreSettingAdapter(parent: RecyclerView,
                            private val onClickAddMyStore: (currentStore: MyStore) -> Unit,
                            private val onClickViewFlyer: (String, String) -> Unit,
                            private val onClickItem: ItemClickListener) :
    BaseViewHolder<CityViewHolder>(parent, R.layout.item_my_store_setting_city) {
    companion object {
        /**
         * This is the only view type constant, and this holder always inflates
         * item_my_store_setting_city.
         */
        const val VIEW_TYPE = 0
    }
}
