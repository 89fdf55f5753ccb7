/*
 * Suspend-style sync that resumes with Unit and may throw DefaultApiError.
 */
package app.usecase;

import app.api.error.DefaultApiError;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SyncTask {

    Object sync(Continuation<? super Unit> continuation) throws DefaultApiError;
}
