/*
 * Product row holder carrying the memo callback that the adapter fires with the product's text.
 */
package app.flyer.productlist

import android.view.ViewGroup
import app.base.BaseViewHolder
import jp.lantelix.R

class ProductViewHolder(
    parent: ViewGroup,
    val onClickMemo: (String) -> Unit
) : BaseViewHolder<FlyerProductListItem>(parent, R.layout.item_flyer_products)
