/*
 * Sends RESULT_OK with the dialog's request code to the target fragment, if any, then dismisses
 * the dialog.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface

internal class PositiveClickListener constructor(private val dialog: ConfirmDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        dialog.targetFragment?.onActivityResult(dialog.targetRequestCode, Activity.RESULT_OK, null)
        dialog.dismiss()
    }
}
