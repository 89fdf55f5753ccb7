/*
 * Row holder for the pagination footer layout, keeping the page-click callback it is given;
 * INITIAL_PAGE names page zero.
 */
package app.purchasehistory

import androidx.recyclerview.widget.RecyclerView

import jp.lantelix.R

import app.base.BaseViewHolder

class FooterViewHolder(parent: RecyclerView, val onClickPagination: (Int) -> Unit) :
    BaseViewHolder<PurchaseHistoryView>(parent, R.layout.item_purchase_history_footer) {
    companion object {
        const val INITIAL_PAGE = 0
    }
}
