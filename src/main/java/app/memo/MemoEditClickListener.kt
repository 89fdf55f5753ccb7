/*
 * Forwards a click to the edit callback with the memo bound at construction.
 */
package app.memo

import android.view.View
import app.model2.Memo

class MemoEditClickListener(
    private val memo: Memo,
    private val onEditClick: (Memo) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        onEditClick(memo)
    }
}
