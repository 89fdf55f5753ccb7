/*
 * Two-argument callback from the move dialog that launches moveMemo with the chosen folder and
 * memo in the view model's coroutine scope.
 */
package app.memo

import androidx.lifecycle.viewModelScope
import app.model2.Memo
import app.model2.MemoFolder
import kotlinx.coroutines.launch

class MemoMoveAction(private val fragment: MemoFragment) : (MemoFolder, Memo) -> Unit {
    override fun invoke(targetFolder: MemoFolder, targetMemo: Memo) {
        fragment.viewModel.also { viewModel ->
            viewModel.viewModelScope.launch {
                moveMemo(viewModel, targetFolder, targetMemo)
            }
        }
    }
}
