/*
 * Each call adds another watcher, so binding the same field twice delivers every change twice.
 */
package app.ui

import android.widget.EditText

/**
 * Hands each edit of a field's text to a callback.
 */
object EditTextWatcherBinder {
    fun bind(editText: EditText, onTextChanged: (String) -> Unit) =
        editText.addTextChangedListener(TextChangedListener(onTextChanged))
}
