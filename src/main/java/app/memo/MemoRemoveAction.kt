/*
 * Confirmation callback that launches removeMemo for the memo in viewModelScope, removing it from
 * the current folder and reloading.
 */
package app.memo

import androidx.lifecycle.viewModelScope
import app.model2.Memo
import kotlinx.coroutines.launch

class MemoRemoveAction(private val fragment: MemoFragment) : (Memo) -> Unit {
    override fun invoke(target: Memo) {
        fragment.viewModel.also { viewModel ->
            viewModel.viewModelScope.launch {
                removeMemo(viewModel, target)
            }
        }
    }
}
