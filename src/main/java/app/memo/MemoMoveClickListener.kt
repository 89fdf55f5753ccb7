/*
 * Forwards a click to the move callback with the bound folder's id and the bound memo.
 */
package app.memo

import android.view.View
import app.model2.Memo
import app.model2.MemoFolder

class MemoMoveClickListener(
    private val onMoveClick: (Int, Memo) -> Unit,
    private val memoFolder: MemoFolder,
    private val memo: Memo
) : View.OnClickListener {
    override fun onClick(v: View) {
        onMoveClick(memoFolder.id, memo)
    }
}
