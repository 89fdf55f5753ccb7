/*
 * Loads all folder records and passes them to update; on failure the error goes to the view, if
 * still alive, and update gets an empty list.
 */
package app.memo

import app.model2.MemoFolderList

suspend fun fetchFolders(
    viewModel: MemoListViewModel,
    update: (MemoFolderList) -> Unit,
) {
    runCatching {
        viewModel.folderUseCase.loadAllRecords()
    }
        .onFailure {
            viewModel.viewer
                .get()
                ?.showError(it)
        }
        .getOrNull()
        .run {
            update(
                this ?: MemoFolderList(
                    ArrayList()
                )
            )
        }
}
