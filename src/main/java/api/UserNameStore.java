/*
 * Suspend get and set for a single String, with the setter completing with Unit.
 */
package api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserNameStore {
    Object getUserName(Continuation<? super String> continuation);
    Object setUserName(String userName, Continuation<? super Unit> continuation);
}
