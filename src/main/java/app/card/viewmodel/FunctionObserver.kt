/*
 * Adapts a plain lambda to a LiveData Observer and passes each changed value straight to it.
 */
package app.card.viewmodel

import androidx.lifecycle.Observer

internal class FunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback(t)
    }
}
