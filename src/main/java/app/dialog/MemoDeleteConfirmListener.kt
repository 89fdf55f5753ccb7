/*
 * Calls the dialog's onConfirm with the memo when it is non-null, then dismisses the dialog in
 * both cases.
 */
package app.dialog

import android.view.View
import app.model2.Memo

class MemoDeleteConfirmListener(
    val memo: Memo?, val dialog: MemoDeleteConfirmDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (memo != null) {
            dialog.onConfirm(memo)
        }
        dialog.dismiss()
    }
}
