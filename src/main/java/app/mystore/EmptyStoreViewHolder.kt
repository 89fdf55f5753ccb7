/*
 * Inflates the empty-state row layout; the adapter binds no data into it.
 */
package app.mystore

import android.view.ViewGroup
import app.base.BaseViewHolder
import jp.lantelix.R

class EmptyStoreViewHolder(parent: ViewGroup) : BaseViewHolder<MyStoreCityView>(
    parent,
    R.layout.item_my_store_setting_empty
)
