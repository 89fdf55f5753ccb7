/*
 * Formats today as MM/dd (for example 3 May gives 05/03), creates a folder with that name, passes
 * the result to addMemo with the tag and false, then reloads folders.
 */
package app.memo

import java.text.SimpleDateFormat
import java.util.Date

internal suspend fun updateDateTitle(viewModel: MemoListViewModel, tag: String) {
    SimpleDateFormat("MM/dd")
        .format(Date())
        .let { viewModel.folderUseCase.createFolder(it) }
        .let { viewModel.memoUseCase.addMemo(it, tag, false) }
        .also {
            viewModel.reloadFolders()
        }
}
