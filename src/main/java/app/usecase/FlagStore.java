/*
 * Suspend-style Boolean flag: isActive reads it, and setActive writes it and resumes with Unit.
 */
package app.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlagStore {

    Object isActive(Continuation<? super Boolean> continuation);

    Object setActive(boolean active, Continuation<? super Unit> continuation);
}
