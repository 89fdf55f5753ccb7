package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Only write takes a continuation; read takes just the query.
 */
public interface ObjectStore {
    Object read(ShowDateQuery showDateQuery);

    Object write(String str, Continuation<? super Unit> continuation);
}
