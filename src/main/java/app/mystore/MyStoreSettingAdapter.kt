/*
 * Row holder for a city item in the store settings list, inflating item_my_store_setting_city and
 * carrying callbacks for adding a store, opening a flyer and clicking a row.
 */
package app.mystore

import android.view.ViewGroup
import app.base.BaseViewHolder
import app.model2.MyStore
import jp.lantelix.R

class MyStoreSettingAdapter(parent: ViewGroup,
                            val onClickAddMyStore: (currentStore: MyStore) -> Unit,
                            val onClickViewFlyer: (String, String) -> Unit,
                            val onClickItem: (Int) -> Unit) :
    BaseViewHolder<MyStoreCityView>(parent, R.layout.item_my_store_setting_city) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
