/*
 * Abstract main-thread coroutine dispatcher that also supports delays. Timeout scheduling is
 * handed to Delay's default implementation, so subclasses supply dispatching and the remaining
 * Delay members.
 */
package concurrency;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class DelayedDispatcher extends MainCoroutineDispatcher implements Delay {
	public DelayedDispatcher() {
		super();
	}

	@Override
	public DisposableHandle invokeOnTimeout(final long timeMillis, final Runnable callback, final CoroutineContext context) {
		return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, callback, context);
	}

}
