/*
 * Calls the dialog's onConfirm with the folder when it is non-null, then dismisses the dialog in
 * both cases.
 */
package app.dialog

import android.view.View
import app.model2.MemoFolder

class MemoFolderDeleteListener(val folder: MemoFolder?, val dialog: MemoFolderDeleteDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        if (folder != null) {
            dialog.onConfirm(folder)
        }
        dialog.dismiss()
    }
}
