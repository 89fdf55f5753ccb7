/*
 * Reports a positive result for a MessageDialogFragment button: the target fragment, if any,
 * receives onActivityResult with the target request code, Activity.RESULT_OK and no data, and then
 * the dialog is dismissed.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface

class RetryClickListener(val dialog: MessageDialogFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        val targetFragment = dialog.targetFragment
        if (targetFragment != null) {
            targetFragment.onActivityResult(
                dialog.targetRequestCode,
                Activity.RESULT_OK,
                null
            )
        }
        dialog.dismiss()
    }
}
