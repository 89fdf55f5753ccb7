/*
 * Writes an edited memo through the same updateMemo call that checkMemo uses, but is visible only
 * inside this module.
 */
package app.memo

import app.model2.Memo

internal suspend fun editMemo(viewModel: MemoListViewModel, memo: Memo) {
    // Skipped when no folder is selected; the reload follows the call.
    viewModel.currentFolder?.let { folder ->
        viewModel.memoUseCase.updateMemo(folder.id, memo)
            .also {
                viewModel.reloadFolders()
            }
    }
}
