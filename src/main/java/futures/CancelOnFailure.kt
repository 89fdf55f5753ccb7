package futures

import d5.a_2

internal class CancelOnFailure<R>(private val future: a_2<R>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Cancels without interruption on every call, even when e is null.
        future.cancel(false)
    }
}
