/*
 * Holder that only inflates the empty-state row of the registered stores list.
 */
package app.mystore

import android.view.ViewGroup
import app.base.BaseViewHolder
import jp.lantelix.R

class MyStoreEmptyViewHolder(
    parent: ViewGroup
) : BaseViewHolder<RegisteredStoreItem>(parent, R.layout.item_my_store_setting_registered_empty) {

}
