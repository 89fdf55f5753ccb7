/*
 * Suspend-style reset action that resumes with Unit and returns no data.
 */
package app.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ResetTask {

    Object reset(Continuation<? super Unit> continuation);
}
