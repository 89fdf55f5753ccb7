/*
 * Adapts TextWatcher to a single callback that gets the whole text after each change; the before
 * and during hooks do nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * 入力後のテキストを文字列で受け取るTextWatcher
 *
 * 使用例:
 * ```
 * editText.addTextChangedListener(TextChangedListener { text ->
 *     performSearch(text)
 * })
 * ```
 */
class TextChangedListener(val callback: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // A null Editable reaches the callback as the string "null".
        callback(s.toString())
    }
}
