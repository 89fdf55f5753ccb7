/*
 * Turns a click on a row's view into a call to its view holder's detail callback for one fixed
 * item.
 */
package app.purchasehistory

import android.view.View

class ItemClickLambda(private val adapter: PurchaseHistoryViewHolder, private val item: PurchaseHistoryView)
    : (View) -> Unit {
    public override fun invoke(it: View) =
        adapter.onClickGoToDetail(item)
}
