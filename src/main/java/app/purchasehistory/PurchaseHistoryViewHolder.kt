/*
 * Holder for one purchase row, carrying the callback that ItemClickLambda calls to open that row's
 * detail.
 */
package app.purchasehistory

import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import jp.lantelix.R

class PurchaseHistoryViewHolder(
    parent: RecyclerView,
    val onClickGoToDetail: (PurchaseHistoryView) -> Unit
) : BaseViewHolder<PurchaseHistoryView>(parent, R.layout.item_purchase_history)
