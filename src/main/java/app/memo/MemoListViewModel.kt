/*
 * Holds the memo screen's state: a weak view reference, three use cases read by top-level
 * coroutine functions, and the selected folder. reloadFolders loads all folders in viewModelScope,
 * re-resolves the selection against the new list and pushes the list, selection, done-folder
 * prompt and new-folder button state to the view. buildCopyText turns the selected folder's memos
 * into text. Every view call goes through viewer.get(), so it is skipped once the view has been
 * collected.
 */
package app.memo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.api.error.ApiError
import app.model2.Memo
import app.model2.MemoFolder
import app.model2.MemoFolderList
import app.usecase.ActionSender
import app.usecase.FlagStore
import app.usecase.RecordStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class MemoListViewModel(
    savedStateHandle: SavedStateHandle,
    viewer: WeakReference<MemoView>,
    memoTutorialUseCase: FlagStore,
    memoUseCase: ActionSender,
    memoFolderUseCase: RecordStore,
) : ViewModel() {

    /**
     * Mutable and read through get() on each use, so calls reach whichever view is referenced at
     * that moment, or none.
     */
    var viewer =
        viewer
    val tutorialUseCase =
        memoTutorialUseCase
    val memoUseCase =
        memoUseCase
    val folderUseCase =
        memoFolderUseCase

    /**
     * Null means no selection; reloadFolders rewrites it after each successful load, and moveMemo
     * uses its id as the source folder.
     */
    var currentFolder: MemoFolder? =
        null

    fun reloadFolders() {
        this.viewModelScope
            .launch {
                // On failure only showError runs; currentFolder and the view's list keep their
                // previous state.
                runCatching {
                    folderUseCase.loadAllRecords()
                }
                    .fold({ memoFolders ->
                        if (memoFolders.isNullOrEmpty()) {
                            // With no folders the selection is cleared and creating a folder is
                            // always allowed.
                            currentFolder =
                                null
                            viewer.get()
                                ?.updateFolders(MemoFolderList(ArrayList()), null)
                            viewer.get()
                                ?.bindMemoFolder(null)
                            viewer.get()
                                ?.setNewFolderButtonActive(true)
                        }
                        else {
                            val target: MemoFolder? =
                                currentFolder
                            // Example with ids 1, 3, 7 in that order: a kept id 3 stays; a removed
                            // 5 becomes 7 (first higher id in list order); a removed 9 becomes 7
                            // through the reversed search; no selection takes 1.
                            currentFolder =
                                if (target == null) {
                                    memoFolders[0]
                                }
                                else {
                                    val folder: MemoFolder? =
                                        memoFolders.find { it.id == target.id }
                                    if (folder == null) {
                                        // The selected folder is gone: take the next one, else the previous one, else the first.
                                        memoFolders.find { it.id > target.id }
                                            ?: memoFolders.reversed().find { it.id < target.id }
                                            ?: memoFolders[0]
                                    }
                                    else {
                                        folder
                                    }
                                }
                            viewer.get()
                                ?.updateFolders(memoFolders, currentFolder)
                            viewer.get()
                                ?.bindMemoFolder(currentFolder)
                            // The dialog that offers to delete the done folder opens only when the
                            // folder has memos and every one is checked; an empty folder never triggers it.
                            if (currentFolder?.memos?.isNotEmpty() == true) {
                                if (currentFolder?.memos?.all { it.isChecked } == true) {
                                    viewer.get()
                                        ?.showMoveFolderDialog(
                                            checkNotNull(currentFolder)
                                        )
                                }
                            }
                            // The button is enabled only while fewer than 10 folders exist.
                            viewer.get()
                                ?.setNewFolderButtonActive(memoFolders.size < 10)
                        }
                    }, {
                        viewer.get()
                            ?.showError(it)
                    })
            }
    }

    /**
     * Fails with ApiError when nothing is selected or the folder has no memos, so callers never
     * receive an empty text.
     */
    @Throws(ApiError::class)
    fun buildCopyText(): String {
        val folder =
            currentFolder ?: throw ApiError(
                "コピーするものがありません"
            )
        val memos =
            folder.memos
        if (memos.isEmpty()) {
            throw ApiError(
                "コピーするものがありません"
            )
        }
        // Each memo is preceded by a separator line and one closing separator follows, so two
        // memos give three separators.
        return buildString {
            for (memo: Memo in memos) {
                append("--------------------------------------\n")
                append(memo.description)
                append("\n")
            }
            append("--------------------------------------\n")
        }
    }
}
