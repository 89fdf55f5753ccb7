/*
 * On Done with non-blank text, passes the text to the callback and clears the field. Blank input
 * and other actions are ignored, and false is always returned so default handling still runs.
 */
package app.memo

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** メモ入力フッターリスナー */
class MemoInputListener(
    private val onMemoInputComplete: (String) -> Unit,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE && v.text.isNotBlank()) {
            onMemoInputComplete(v.text.toString())
            v.text = ""
        }
        return false
    }
}
