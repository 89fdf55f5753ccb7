/*
 * One argument-free suspend call that completes with Unit.
 */
package api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SyncTrigger {
    Object sync(Continuation<? super Unit> continuation);
}
