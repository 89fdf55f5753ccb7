/*
 * Builds a simple AlertDialog from strings packed into the fragment arguments by Factory. Button
 * taps go to the target fragment's onActivityResult through NegativeClickListener and
 * PositiveClickListener, using the stored request code. The dialog closes itself whenever the
 * fragment pauses.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

class ConfirmDialogFragment : DialogFragment() {
    object Factory {
        fun create(
            message: String,
            positiveText: String? = null,
            negativeText: String? = null,
            targetFragment: Fragment?,
            targetRequestCode: Int? = zero,
            title: String? = null
        ): ConfirmDialogFragment {
            val dialogFragment = ConfirmDialogFragment()
            dialogFragment.arguments = Bundle().apply {
                putString("ARGS_MESSAGE", message)
                putString("ARGS_POSITIVE_BUTTON", positiveText)
                putString("ARGS_NEGATIVE_BUTTON", negativeText)
                putString("ARGS_TITLE", title)
            }

            // A null request code is stored as 0, so a caller can pass null and still get a valid
            // code.
            dialogFragment.setTargetFragment(targetFragment, targetRequestCode ?: zero)
            return dialogFragment
        }

        /**
         * Same as create, but the title argument is left at null, so onCreateDialog never sets a
         * title.
         */
        fun createWithoutTitle(
            message: String,
            positiveText: String? = null,
            negativeText: String? = null,
            targetFragment: Fragment? = null,
            targetRequestCode: Int? = zero,
        ): ConfirmDialogFragment {
            return create(message, positiveText, negativeText, targetFragment, targetRequestCode)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // A title is set only when one was stored; a null title leaves the dialog without a title
        // area.
        if (arguments?.getString("ARGS_TITLE") != null) {
            builder.setTitle(arguments?.getString("ARGS_TITLE"))
        }
        builder.setMessage(arguments?.getString("ARGS_MESSAGE"))
        // A button is added only for non-empty text: passing "" or null as negativeText gives a
        // dialog with no negative button.
        if (arguments?.getString("ARGS_NEGATIVE_BUTTON").isNullOrEmpty().not()) {
            builder.setNegativeButton(arguments?.getString("ARGS_NEGATIVE_BUTTON"), NegativeClickListener(this))
        }
        if (arguments?.getString("ARGS_POSITIVE_BUTTON").isNullOrEmpty().not()) {
            builder.setPositiveButton(arguments?.getString("ARGS_POSITIVE_BUTTON"), PositiveClickListener(this))
        }
        return builder.create()
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause means the dialog never outlives a trip to the background or a
        // configuration change.
        dismiss()
    }

    companion object {
        const val zero: Int = 0
    }
}
