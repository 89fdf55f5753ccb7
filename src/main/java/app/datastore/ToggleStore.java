/*
 * Checks a boolean through a suspend-style method and sets it through another that takes no value
 * argument.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ToggleStore {
    Object isCapturedAsyncStorage(Continuation<? super Boolean> continuation);

    Object setCapturedAsyncStorage(Continuation<? super Unit> continuation);
}
