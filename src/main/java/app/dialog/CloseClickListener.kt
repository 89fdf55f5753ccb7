/*
 * Reports a cancelled result for a MessageDialogFragment button: the dialog's target fragment,
 * when set, gets onActivityResult with its target request code, Activity.RESULT_CANCELED and no
 * data, and then the dialog is dismissed.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.Fragment

class CloseClickListener(val dialog: MessageDialogFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        val targetFragment: Fragment? = dialog.targetFragment
        if (targetFragment != null) {
            targetFragment.onActivityResult(
                dialog.targetRequestCode,
                Activity.RESULT_CANCELED,
                null
            )
        }
        dialog.dismiss()
    }
}
