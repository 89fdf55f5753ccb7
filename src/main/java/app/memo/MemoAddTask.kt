/*
 * Adds a memo to the selected folder, passing folderName and a fixed false flag.
 */
package app.memo

internal suspend fun addMemo(viewModel: MemoListViewModel, folderName: String) {
    // Does nothing when no folder is selected; the list reloads only after the update.
    viewModel.currentFolder?.let { folder ->
        viewModel.memoUseCase.addMemo(folder.id, folderName, false)
        viewModel.reloadFolders()
    }
}
