/*
 * Suspend boolean read plus an argument-free suspend setter that completes with Unit.
 */
package api;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface FlagStore {
    Object isEnabled(Continuation<? super Boolean> continuation);
    Object setEnabled(Continuation<? super Unit> continuation);
}
