/*
 * Receives the list's loading and empty state, errors, and loaded PurchaseHistoryView items with a
 * flag for whether more remain.
 */
package app.purchasehistory;

import java.util.ArrayList;

public interface ListCallback {
    void onStateChanged(boolean isLoading, boolean isEmpty);
    void onError(Throwable error);
    void onItemsLoaded(ArrayList<PurchaseHistoryView> items, boolean hasMore);
}
