/*
 * Forwards a click to the delete callback with the memo bound at construction.
 */
package app.memo

import android.view.View
import app.model2.Memo

class MemoDeleteClickListener(
    private val memo: Memo,
    private val onDeleteClick: (Memo) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        onDeleteClick(memo)
    }
}
