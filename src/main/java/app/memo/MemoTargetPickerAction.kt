/*
 * Shows a delete confirmation dialog for the memo, passed as the TARGET argument, wired to
 * MemoRemoveAction so that confirming removes it from the current folder.
 */
package app.memo

import android.os.Bundle
import app.dialog.MemoDeleteConfirmDialog
import app.model2.Memo

class MemoTargetPickerAction(private val fragment: MemoFragment) : (Memo) -> Unit {
    override fun invoke(memo: Memo) {
        MemoDeleteConfirmDialog(MemoRemoveAction(fragment))
            .apply { arguments = Bundle().apply { putParcelable("TARGET", memo) } }
            .show(fragment.parentFragmentManager, MemoDeleteConfirmDialog::class.java.simpleName)
    }
}
