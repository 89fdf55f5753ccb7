/*
 * Reads and saves a boolean flag through suspend-style methods taking a Continuation.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BooleanStore {

    Object readFlag(Continuation<? super Boolean> continuation);

    Object saveFlag(boolean value, Continuation<? super Unit> continuation);
}
