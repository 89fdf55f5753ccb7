/*
 * Gets and sets a selected store code string through suspend-style methods with a Continuation.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StringCache {
    Object getSelectedStoreCode(Continuation<? super String> continuation);

    Object setSelectedStoreCode(String storeCode, Continuation<? super Unit> continuation);
}
