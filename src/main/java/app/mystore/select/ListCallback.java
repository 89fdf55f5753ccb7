package app.mystore.select;

import java.util.List;

import app.model2.MyStore;

/**
 * Receives the outcome of loading my-store data, including errors and the push dialog decision.
 */
public interface ListCallback {

    void onMystoresLoaded(int storeId, List<MyStore> storeList);

    void showError(Throwable throwable);

    void showPushDialogIfNeeded(boolean isShow);
}
