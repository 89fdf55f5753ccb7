/*
 * Calls update with the current folder's id and null, then reloads; does nothing when no folder is
 * current.
 */
package app.memo

internal suspend fun clearFolder(viewModel: MemoListViewModel) {
    viewModel.currentFolder?.let { folder ->
        viewModel.folderUseCase.update(folder.id, null)
        viewModel.reloadFolders()
    }
}
