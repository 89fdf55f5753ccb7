/*
 * Holder for a store-detail row that inflates its layout and carries the add-store and view-flyer
 * callbacks.
 */
package app.mystore

import android.view.ViewGroup
import app.base.BaseViewHolder
import app.model2.MyStore
import jp.lantelix.R

class MyStoreDetailViewHolder(
    parent: ViewGroup,
    val onClickAddMyStore: (MyStore) -> Unit,
    val onClickViewFlyer: (String, String) -> Unit
) : BaseViewHolder<MyStoreSettingView>(parent, R.layout.item_my_store_setting_store_detail) {
    companion object {
        const val viewType = 0
    }
}
