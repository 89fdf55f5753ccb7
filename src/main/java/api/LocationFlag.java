/*
 * Suspend get and set pair for one boolean setting, the setter taking the new value.
 */
package api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocationFlag {
    Object isLocationEnabled(Continuation<? super Boolean> continuation);
    Object setLocationEnabled(boolean enabled, Continuation<? super Unit> continuation);
}
