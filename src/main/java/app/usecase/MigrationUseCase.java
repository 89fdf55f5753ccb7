/*
 * Suspend-style contract that clears the session and reports login state as a Boolean.
 */
package app.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MigrationUseCase {

    Object clearSession(Continuation<? super Unit> continuation);

    Object isLoggedIn(Continuation<? super Boolean> continuation);
}
