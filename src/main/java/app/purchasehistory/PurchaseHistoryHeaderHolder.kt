/*
 * Holder for the list's header row, inflating its own layout with no extra binding logic.
 */
package app.purchasehistory

import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import jp.lantelix.R

class PurchaseHistoryHeaderHolder(
    parent: RecyclerView
) : BaseViewHolder<PurchaseHistoryView>(parent, R.layout.item_purchase_history_header)
