/*
 * Callback that gets the loaded folder list and opens the move dialog for one memo and its folder
 * id; the dialog reports the chosen folder to MemoMoveAction.
 */
package app.memo

import app.dialog.MemoMoveDialog
import app.model2.Memo
import app.model2.MemoFolderList

class FolderPickerAction(
    private val folderId: Int,
    private val memo: Memo,
    private val fragment: MemoFragment
) : (MemoFolderList) -> Unit {
    override fun invoke(memoFolders: MemoFolderList) {
        MemoMoveDialog(memoFolders, folderId, memo, MemoMoveAction(fragment))
            .show(fragment.parentFragmentManager, MemoMoveDialog::class.java.simpleName)
    }
}
