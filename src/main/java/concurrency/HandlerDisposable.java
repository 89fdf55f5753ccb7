/*
 * Disposable handle pairing a handler holder with one posted runnable; calling f removes that
 * runnable from the held handler so that it no longer runs.
 */
package concurrency;

import kotlinx.coroutines.e2_2;
import kotlinx.coroutines.s0_2;

public final class HandlerDisposable implements s0_2 {
    public final HandlerHolder handler;
    public final Runnable runnable;

    public HandlerDisposable(HandlerHolder handlerHolder, e2_2 callback) {
        super();

        this.handler = handlerHolder;
        this.runnable = callback;
    }

    @Override
    public final void f() {
        this.handler.handler.removeCallbacks(this.runnable);
    }

}
