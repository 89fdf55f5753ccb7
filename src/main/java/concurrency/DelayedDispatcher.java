package concurrency;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.e2_2;
import kotlinx.coroutines.l0_2;
import kotlinx.coroutines.r1_2;
import kotlinx.coroutines.s0_2;

public abstract class DelayedDispatcher extends r1_2 implements l0_2 {
	public DelayedDispatcher() {
		super();
	}

	@Override
	public s0_2 h(final long timeMillis, final e2_2 callback, final CoroutineContext context) {
		return l0_2.a_2.a(timeMillis, callback, context);
	}

}
