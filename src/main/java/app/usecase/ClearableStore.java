/*
 * Suspend-style contract that clears a cache and resumes with Unit when done.
 */
package app.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ClearableStore {

    Object clearCache(Continuation<? super Unit> continuation);
}
