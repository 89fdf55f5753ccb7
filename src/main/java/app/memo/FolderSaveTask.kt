/*
 * Persists one memo folder as a suspend step through the view model's folder use case.
 */
package app.memo

import app.model2.MemoFolder

internal suspend fun saveFolder(viewModel: MemoListViewModel, target: MemoFolder) {
    // Reloads the folder list only after the use-case call returns.
    viewModel.folderUseCase.save(target)
        .let { viewModel.reloadFolders() }
}
