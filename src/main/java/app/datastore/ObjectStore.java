/*
 * Reads and saves one string value as suspend-style calls resumed through a Continuation.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ObjectStore {
    Object getLastShowedDate(Continuation<? super String> continuation);

    Object saveLastShowedDate(String date, Continuation<? super Unit> continuation);
}
