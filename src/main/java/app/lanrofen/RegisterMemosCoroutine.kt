/*
 * Registers recipes as memos in a folder named by the page, inside a viewModelScope coroutine that
 * is cancelled when the view model is cleared. It reports the outcome to the viewer if the viewer
 * is still referenced.
 */
package app.lanrofen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * メモ連携機能
 * */

internal fun MemoFolderViewModel.registerMemos(
    memoFolderName: String,
    recipes: List<String>,
) {
    viewModelScope.launch {
        // A null record list counts as zero folders, and a new folder is allowed only below ten;
        // for example, nine existing folders pass while ten give FOLDER_IS_FULL_ERROR.
        val foldersSize: Int = memoFolderUseCase.loadAllRecords()?.size ?: 0

        val isRegisterFolder = memoFolderUseCase.findByName(memoFolderName)

        if (isRegisterFolder != null) {
            // Existing memos are compared by description so duplicates are skipped; for example, a
            // folder holding [a, b] with recipes [a, c] adds only c.
            val memos = isRegisterFolder.memos.map { memo -> memo.description }
            recipes
                .filter { memos.contains(it).not() }
                .forEach { memo ->
                    memoUseCase.addMemo(isRegisterFolder.id, memo, false)
                }

            // The result is completed when at least one recipe was new; if all were already
            // present, including an empty list, it is ALREADY_REGISTERED.
            viewer.get()?.showResult(
                if (recipes.all { memos.contains(it) }.not()) MemoRegisterResult.REGISTER_COMPLETED
                else MemoRegisterResult.ALREADY_REGISTERED
            )

        } else if (foldersSize < 10) {
            val latestFolderIndex = memoFolderUseCase.createFolder(memoFolderName)
            recipes.forEach { memo ->
                memoUseCase.addMemo(latestFolderIndex, memo, false)
            }
            viewer.get()?.showResult(MemoRegisterResult.REGISTER_COMPLETED)
        } else viewer.get()?.showResult(MemoRegisterResult.FOLDER_IS_FULL_ERROR)
    }
}
