/*
 * Implemented by the screen; each fetch by LoadDetailCoroutine calls at most one of the two.
 */
package app.purchasehistory2

/**
 * What the receipt sheet's view model shows.
 */
interface PurchaseHistoryDetailContract {
    fun showDetail(purchaseHistoryDetailView: PurchaseHistoryDetailView)
    fun showError(error: Throwable)
}
