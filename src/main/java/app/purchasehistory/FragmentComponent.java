/*
 * Component contract for injecting a PurchaseHistoryFragment, called from BaseBottomSheetFragment
 * on attach.
 */
package app.purchasehistory;

public interface FragmentComponent {
    void injectFragment(PurchaseHistoryFragment purchaseHistoryFragment);
}
