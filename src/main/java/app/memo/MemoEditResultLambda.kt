/*
 * Fragment-result handler that reads an edited Memo stored in the bundle under BUNDLE_MEMO_EDIT
 * and, when one is present, passes it to editMemo in a view-model coroutine.
 */
package app.memo

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.model2.Memo
import kotlinx.coroutines.launch

/** メモ編集結果ラムダ */
class MemoEditResultLambda(
    private val fragment: MemoFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        val memo = p2.getParcelable<Memo>("BUNDLE_MEMO_EDIT")
        // The if has no braces, so it guards only the apply block that follows.
        if (memo != null)
        fragment.viewModel.apply {
            viewModelScope.launch {
                editMemo(this@apply, memo)
            }
        }
    }
}
