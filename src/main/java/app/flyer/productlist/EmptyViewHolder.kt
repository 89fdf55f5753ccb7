/*
 * Holder for the empty-list row; the adapter binds nothing into it.
 */
package app.flyer.productlist

import android.view.ViewGroup
import app.base.BaseViewHolder
import jp.lantelix.R

class EmptyViewHolder(parent: ViewGroup) : BaseViewHolder<FlyerProductListItem>(parent, R.layout.item_flyer_empty)
