/*
 * Row holder for the empty-history layout; the adapter binds no data to it.
 */
package app.purchasehistory

import androidx.recyclerview.widget.RecyclerView

import jp.lantelix.R

import app.base.BaseViewHolder

class EmptyViewHolder(parent: RecyclerView) :
    BaseViewHolder<PurchaseHistoryView>(parent, R.layout.item_purchase_history_empty)
