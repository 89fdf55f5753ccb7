/*
 * Suspend-style refresh action that resumes with Unit and returns no data.
 */
package app.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RefreshTask {

    Object refresh(Continuation<? super Unit> continuation);
}
