/*
 * Removes the memo from the current folder using both ids, then reloads; does nothing when no
 * folder is current.
 */
package app.memo

import app.model2.Memo

internal suspend fun removeMemo(viewModel: MemoListViewModel, memo: Memo) {
    viewModel.currentFolder?.let { folder ->
        viewModel.memoUseCase.removeMemo(folder.id, memo.id)
            .also {
                viewModel.reloadFolders()
            }
    }
}
