/*
 * Row holder for ProductViewAdapter, created with the item_product_detail layout inside the given
 * parent.
 */
package app.purchasehistory2

import android.view.ViewGroup
import jp.lantelix.R
import app.base.BaseViewHolder

class ProductViewHolder(parent: ViewGroup) : BaseViewHolder<ProductView>(parent, R.layout.item_product_detail)
