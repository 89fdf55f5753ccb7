/*
 * Passes the given memo unchanged to updateMemo under the selected folder's id, so callers must
 * apply any change to it first.
 */
package app.memo

import app.model2.Memo

suspend fun checkMemo(
    viewModel: MemoListViewModel,
    memo: Memo,
) {
    // No-op without a selected folder; reloads after sending so the view is refreshed.
    viewModel.currentFolder
        ?.let {
            viewModel.memoUseCase
                .updateMemo(
                    it.id,
                    memo
                )
            viewModel.reloadFolders()
        }
}
