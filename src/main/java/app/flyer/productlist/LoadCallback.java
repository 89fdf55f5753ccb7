/*
 * Receives loaded product list items, loading-state changes and load errors.
 */
package app.flyer.productlist;

import java.util.ArrayList;

public interface LoadCallback {
    void onItemsLoaded(ArrayList<FlyerProductListItem> items);

    void onLoadingChanged(boolean loading);

    void onError(Throwable throwable);
}
