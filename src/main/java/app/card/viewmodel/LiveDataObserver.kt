/*
 * Adapts a lambda to a LiveData Observer and forwards each emitted value, including null, to the
 * callback.
 */
package app.card.viewmodel

import androidx.lifecycle.Observer

internal class LiveDataObserver(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                callback(t)
            }

            else -> {
                callback(t)
            }
        }
    }
}
