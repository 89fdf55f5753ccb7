/*
 * Deletes the given folder by id, then reloads folders; the delete call's result is discarded.
 */
package app.memo

import app.model2.MemoFolder

internal suspend fun removeFolder(viewModel: MemoListViewModel, folder: MemoFolder) {
    folder.run {
        viewModel.folderUseCase.delete(id)
            .let {
                viewModel.reloadFolders()
            }
    }
}
