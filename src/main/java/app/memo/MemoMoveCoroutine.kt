/*
 * Moves a memo from the current folder to the given folder and then reloads folders; with no
 * current folder it does nothing.
 */
package app.memo

import app.model2.Memo
import app.model2.MemoFolder

suspend fun moveMemo(
    viewModel: MemoListViewModel,
    folder: MemoFolder,
    memo: Memo,
) {
    viewModel.currentFolder
        ?.let {
            viewModel.memoUseCase
                .moveMemo(
                    it.id,
                    folder.id,
                    memo
                )
            viewModel.reloadFolders()
        }
}
