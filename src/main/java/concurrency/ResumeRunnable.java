package concurrency;

import kotlin.Unit;

import kotlinx.coroutines.j_2;
import kotlinx.coroutines.k_2;

/**
 * Posted work that resumes the waiting continuation with Unit when it runs.
 */
public final class ResumeRunnable implements Runnable {
    public final j_2 continuation;
    public final HandlerHolder token;

    public ResumeRunnable(final k_2 continuation, HandlerHolder token) {
        super();
        this.continuation = continuation;
        this.token = token;
    }

    @Override
    public final void run() {
        Unit result = Unit.INSTANCE;
        continuation.g(this.token,result);
    }
}
