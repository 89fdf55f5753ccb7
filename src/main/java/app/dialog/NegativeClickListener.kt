/*
 * Sends RESULT_CANCELED with the dialog's request code to its target fragment, if one is set.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface

internal class NegativeClickListener constructor(private val dialog: ConfirmDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        dialog.targetFragment?.onActivityResult(dialog.targetRequestCode, Activity.RESULT_CANCELED, null)
    }
}
