package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The methods use Kotlin suspend style, so results may arrive through the continuation.
 */
public interface StringCache {
    Object read(Continuation<? super String> continuation);

    Object write(String str, Continuation<? super Unit> continuation);
}
