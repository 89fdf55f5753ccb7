/*
 * Creates a folder with the given name, then reloads the folder list.
 */
package app.memo

internal suspend fun createFolder(viewModel: MemoListViewModel, folderName: String) {
    viewModel.folderUseCase.createFolder(folderName)
        .let { viewModel.reloadFolders() }
}
