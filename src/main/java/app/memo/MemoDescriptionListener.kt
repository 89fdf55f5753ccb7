/*
 * Editor-action listener that, on Done with non-blank text, sends the text to updateDateTitle in a
 * view-model coroutine and then clears the field.
 */
package app.memo

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** メモ内容入力リスナー */
class MemoDescriptionListener(
    private val fragment: MemoFragment,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE && v.text.isNotBlank()) {
            // The text is taken as a String so that clearing the field below does not change what
            // the coroutine receives.
            val description = v.text.toString()
            fragment.viewModel.apply {
                viewModelScope.launch {
                    updateDateTitle(this@apply, description)
                }
            }
            v.text = ""
        }
        // Returning false leaves the action unconsumed, so the default handling for the action
        // still runs.
        return false
    }
}
