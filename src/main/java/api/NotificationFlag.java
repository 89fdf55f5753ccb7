/*
 * Suspend get and set pair for one boolean, with the setter taking the new value.
 */
package api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotificationFlag {
    Object isNotificationEnabled(Continuation<? super Boolean> continuation);
    Object setNotificationEnabled(boolean enabled, Continuation<? super Unit> continuation);
}
