/*
 * Opens MemoEditDialog with the memo under the TARGET argument and registers MemoEditResultLambda
 * to handle results sent under the REQUEST_MEMO_EDIT key.
 */
package app.memo

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import app.dialog.MemoEditDialog
import app.model2.Memo

class MemoEditAction(private val fragment: MemoFragment) : (Memo) -> Unit {
    override fun invoke(target: Memo) {

        MemoEditDialog().apply {
            arguments = Bundle().apply {
                putParcelable("TARGET", target)
                putString("BUNDLE_MEMO_EDIT", "BUNDLE_MEMO_EDIT")
            }
        }.also { dialog ->
            fragment.run {
                dialog.show(parentFragmentManager, MemoEditDialog::class.java.simpleName)
                // Setting a listener for this key replaces any earlier one, so repeated edits do
                // not stack handlers.
                setFragmentResultListener("REQUEST_MEMO_EDIT", MemoEditResultLambda(this))
            }
        }
    }
}
