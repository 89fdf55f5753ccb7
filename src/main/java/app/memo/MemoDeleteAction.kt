/*
 * Memo callback that launches checkMemo in viewModelScope, so the work is cancelled when the view
 * model is cleared.
 */
package app.memo

import androidx.lifecycle.viewModelScope
import app.model2.Memo
import kotlinx.coroutines.launch

class MemoDeleteAction(private val fragment: MemoFragment) : (Memo) -> Unit {
    override fun invoke(memo: Memo) {
        fragment.viewModel.also { viewModel ->
            viewModel.viewModelScope.launch {
                checkMemo(viewModel, memo)
            }
        }
    }
}
