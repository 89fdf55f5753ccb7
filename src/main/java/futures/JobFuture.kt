package futures

import d5.a_2
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.i1_2
import kotlinx.coroutines.l1_2
import p2.a_2.b_2
import p2.c_2

/**
 * Exposes a job as a future: the job's completion callback moves its outcome into underlying, and
 * cancel, isDone, get and a all delegate to underlying.
 */
internal class JobFuture<R>(job: l1_2) : a_2<R> {
    val job: i1_2 = job

    internal val underlying: c_2<R> = c_2()

    init {
        job.o { e ->
            if (e == null) {
                // A normal finish is accepted only if underlying is already done; otherwise
                // require throws IllegalArgumentException.
                require(underlying.isDone)
            } else if (e is CancellationException) {
                underlying.cancel(true)
            } else {
                // Other failures pass on their cause, or the throwable itself when it has no
                // cause.
                underlying.j(e.cause ?: e)
            }
        }
    }

    override fun cancel(mayInterruptIfRunning: Boolean) = underlying.cancel(mayInterruptIfRunning)

    override fun isCancelled() = underlying.a is b_2

    override fun isDone() = underlying.isDone

    override fun get() = underlying.get()

    override fun get(timeout: Long, unit: TimeUnit) = underlying.get(timeout, unit)

    override fun a(runnable: Runnable, executor: Executor) {
        underlying.a(runnable, executor)
    }
}
