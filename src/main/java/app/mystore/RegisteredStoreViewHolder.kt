/*
 * Holder for one registered store row: inflates its layout and keeps the String-taking delete
 * callback for the bind code to use.
 */
package app.mystore

import android.view.ViewGroup
import app.base.BaseViewHolder
import jp.lantelix.R

class RegisteredStoreViewHolder(parent: ViewGroup, onClickDeleteMyStore: (String) -> Unit) :BaseViewHolder<RegisteredStoreItem>(
    parent,
    R.layout.item_my_store_setting_registered) {
    val onClickDelete: (String) -> Unit = onClickDeleteMyStore

    companion object {
        const val INITIAL_INDEX = 0
    }
}
