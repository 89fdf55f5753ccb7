/*
 * Opens the folder delete dialog for the given folder, passed under "TARGET"; the dialog holds a
 * MemoFolderSelectLambda, which removes the folder in the view model's scope when the dialog
 * invokes it.
 */
package app.memo

import android.os.Bundle
import app.dialog.MemoDeleteConfirmDialog
import app.dialog.MemoFolderDeleteDialog
import app.model2.MemoFolder

class MemoFolderPickerLambda(
    private val fragment: MemoFragment,
) : (MemoFolder) -> Unit {
    override fun invoke(memoFolder: MemoFolder) {
        MemoFolderDeleteDialog(MemoFolderSelectLambda(fragment))
            .also {
                it.arguments = Bundle()
                    .also { bundle ->
                        bundle.putParcelable("TARGET", memoFolder)
                    }
                it.show(
                    fragment.parentFragmentManager,
                    MemoDeleteConfirmDialog::class.java.simpleName,
                )
            }
    }
}
