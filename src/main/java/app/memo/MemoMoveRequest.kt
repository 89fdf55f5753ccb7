/*
 * Starts a move by building a FolderPickerAction for the memo and its folder id, then launching
 * fetchFolders with that picker, which opens the move dialog once it gets the folder list.
 */
package app.memo

import androidx.lifecycle.viewModelScope
import app.model2.Memo
import kotlinx.coroutines.launch

class MemoMoveRequest(private val fragment: MemoFragment) : (Int, Memo) -> Unit {
    override fun invoke(folderId: Int, memo: Memo) {
        fragment.viewModel.also { viewModel ->
            val callback = FolderPickerAction(folderId, memo, fragment)
            viewModel.viewModelScope.launch {
                fetchFolders(viewModel, callback)
            }
        }
    }
}
