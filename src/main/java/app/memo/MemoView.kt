/*
 * Callbacks the memo view model uses to push folder state, prompts and errors to the sheet;
 * selectedFolder and bindMemoFolder accept a null folder.
 */
package app.memo

import app.model2.MemoFolder
import app.model2.MemoFolderList

/** The memo sheet as its view model sees it. */
interface MemoView {
    fun updateFolders(memoFolders: MemoFolderList, selectedFolder: MemoFolder?)
    fun updateActiveFolder(activeMemoFolder: MemoFolder)
    fun bindMemoFolder(memoFolder: MemoFolder?)
    fun showMoveFolderDialog(memoFolder: MemoFolder)
    fun setNewFolderButtonActive(isActive: Boolean)
    fun showTutorial()
    fun showError(error: Throwable)
}
