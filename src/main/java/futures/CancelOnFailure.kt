/*
 * Cancels the wrapped future without interrupting, on any throwable, null included.
 */
package futures

import com.google.common.util.concurrent.ListenableFuture

internal class CancelOnFailure<R>(private val future: ListenableFuture<R>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        future.cancel(false)
    }
}
