/*
 * Re-reads the folder by id; if it exists, it becomes the view model's current folder and the
 * view's active folder and binding are refreshed, otherwise nothing changes.
 */
package app.memo

import app.model2.MemoFolder

suspend fun selectFolder(viewModel: MemoListViewModel, folder: MemoFolder) {
    viewModel.folderUseCase.findById(folder.id)
        ?.let {
            viewModel.currentFolder = it
            viewModel.viewer
                .get()
                ?.updateActiveFolder(it)
            viewModel.viewer
                .get()
                ?.bindMemoFolder(folder)
        }
}
