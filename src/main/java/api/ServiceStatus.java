/*
 * A suspend refresh paired with a synchronous check that returns a boxed Boolean.
 */
package api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ServiceStatus {
    Object refreshStatus(Continuation<? super Unit> continuation);
    Boolean isAvailable();
}
