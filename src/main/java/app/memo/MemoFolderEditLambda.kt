/*
 * Opens the folder edit dialog for the given folder, passed as a Parcelable under "TARGET", and
 * registers FolderEditResultHandler on the fragment for the edit request key.
 */
package app.memo

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import app.dialog.FolderEditDialog
import app.model2.MemoFolder

class MemoFolderEditLambda(
    private val fragment: MemoFragment,
) : (MemoFolder) -> Unit {
    override fun invoke(memoFolder: MemoFolder) {
        FolderEditDialog().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putParcelable(
                    "TARGET",
                    memoFolder,
                )
            }
            it.show(
                fragment.parentFragmentManager,
                FolderEditDialog::class.java.simpleName,
            )
            // Registering on every open replaces the earlier listener for the same key, so only
            // one handler is active.
            fragment.setFragmentResultListener(
                "REQUEST_MEMO_FOLDER_EDIT",
                FolderEditResultHandler(fragment),
            )
        }
    }
}
