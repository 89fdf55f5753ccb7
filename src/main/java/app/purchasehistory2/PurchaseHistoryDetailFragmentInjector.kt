/*
 * BaseBottomSheetFragment casts the generated component to this and calls it on the first attach.
 */
package app.purchasehistory2

/**
 * The fragment component as BaseBottomSheetFragment sees it: sets PurchaseHistoryDetailFragment's use
 * case.
 */
interface PurchaseHistoryDetailFragmentInjector {
    fun injectCouponDialog(purchaseHistoryDetailFragment: PurchaseHistoryDetailFragment)
}
