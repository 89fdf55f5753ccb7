/*
 * Suspend-style contract with connect, whose result is unchecked, and isEnabled, which yields a
 * Boolean.
 */
package app.usecase;

import kotlin.coroutines.Continuation;

public interface ConnectionChecker {

    Object connect(Continuation continuation);

    Object isEnabled(Continuation<? super Boolean> continuation);
}
