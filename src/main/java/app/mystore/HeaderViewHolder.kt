/*
 * Header row holder that keeps the delete callback so the adapter can pass it to the
 * registered-store list.
 */
package app.mystore

import android.view.ViewGroup
import app.base.BaseViewHolder
import jp.lantelix.R

class HeaderViewHolder(parent: ViewGroup, onClickDeleteMyStore: (String) -> Unit) : BaseViewHolder<MyStoreCityView>(
    parent,
    R.layout.item_my_store_setting_header) {
    val onClickDelete: (String) -> Unit = onClickDeleteMyStore
}
