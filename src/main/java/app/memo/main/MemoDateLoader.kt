/*
 * Files the key as a memo in a folder named after today's month and day, creating the folder if it
 * is missing. It then tells the viewer whether the key was already there (true) or has just been
 * added (false).
 */
package app.memo.main

import java.text.SimpleDateFormat
import java.util.Date

class MemoDateLoader(private val viewModel: MemoListViewModel, private val key: String) {

    suspend fun load() {
        // Uses the default locale and time zone, so on March 5 the folder name is "03/05".
        val formatter = SimpleDateFormat("MM/dd")
        val name = formatter.format(Date())
        var folder = viewModel.memoFolderUseCase.findByName(name)
        if (folder == null) {
            val memoId = viewModel.memoFolderUseCase.createFolder(name)
            viewModel.memoUseCase.addMemo(memoId, key, false)
        } else {
            folder = viewModel.memoFolderUseCase.findByName(name)
            val result = folder?.memos?.items?.any {
                it.description == key
            } == true
            // If a memo with this description already exists, the method stops here without adding
            // a second one.
            if (result) {
                viewModel.viewer.get()
                    ?.showMemoResult(true)
                return
            }
            folder = viewModel.memoFolderUseCase.findByName(name)
            folder ?: return
            viewModel.memoUseCase.addMemo(folder.id, key, false)
        }
        viewModel.viewer.get()
            ?.showMemoResult(false)
    }
}
