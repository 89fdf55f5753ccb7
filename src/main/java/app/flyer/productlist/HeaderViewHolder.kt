/*
 * Header row holder that carries the store-selection callback the adapter wires to its button.
 */
package app.flyer.productlist

import android.view.ViewGroup
import app.base.BaseViewHolder
import jp.lantelix.R

class HeaderViewHolder(
    parent: ViewGroup,
    val onClickSelectStore: () -> Unit
) : BaseViewHolder<FlyerProductListItem>(parent, R.layout.item_flyer_header)
