/*
 * Runnable that, when run, resumes its continuation with Unit through resumeUndispatched with the
 * stored HandlerContext. If the continuation's dispatcher is that context, it continues in the
 * current call instead of being dispatched again.
 */
package concurrency;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerContext;

public final class ResumeRunnable implements Runnable {
    public final CancellableContinuation continuation;
    public final HandlerContext token;

    public ResumeRunnable(final CancellableContinuationImpl continuation, HandlerContext token) {
        super();
        this.continuation = continuation;
        this.token = token;
    }

    @Override
    public final void run() {
        Unit result = Unit.INSTANCE;
        continuation.resumeUndispatched(this.token,result);
    }
}
