/*
 * Shows an AlertDialog whose title, message and buttons come from fragment arguments. newInstance
 * stores the flags and texts in the argument Bundle and sets the target fragment. onCreateDialog
 * reads them back, adding a close button backed by CloseClickListener and a retry button backed by
 * RetryClickListener. These listeners report RESULT_CANCELED or RESULT_OK to that target.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import jp.lantelix.R

class MessageDialogFragment : DialogFragment() {
    companion object {
        const val NO_REQUEST_CODE: Int = 0
        private const val ARGS_CAN_CLOSE: String = "ARGS_CAN_CLOSE"
        private const val ARGS_CAN_RETRY: String = "ARGS_CAN_RETRY"
        private const val ARGS_MESSAGE: String = "ARGS_MESSAGE"
        private const val ARGS_TITLE: String = "ARGS_TITLE"
        fun newInstance(
            canClose: Boolean,
            canRetry: Boolean,
            message: String,
            targetFragment: Fragment?,
            targetRequestCode: Int?,
            title: String,
        ): MessageDialogFragment {
            val frag = MessageDialogFragment()
            frag.arguments = Bundle()
            frag.arguments?.putBoolean(ARGS_CAN_CLOSE, canClose)
            frag.arguments?.putBoolean(ARGS_CAN_RETRY, canRetry)
            frag.arguments?.putString(ARGS_MESSAGE, message)
            frag.arguments?.putString(ARGS_TITLE, title)
            // A null request code becomes NO_REQUEST_CODE, which is 0.
            frag.setTargetFragment(targetFragment, targetRequestCode ?: NO_REQUEST_CODE)
            return frag
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(arguments?.getString(ARGS_MESSAGE) ?: "")
        builder.setTitle(arguments?.getString(ARGS_TITLE) ?: "")
        // Comparing with true treats missing arguments as false.
        val canClose = arguments?.getBoolean(ARGS_CAN_CLOSE) == true
        if (canClose) {
            builder.setNegativeButton(R.string.app_action_close, CloseClickListener(this))
        } else {
            builder.setCancelable(false)
            // The fragment flag is set too, because DialogFragment applies its own cancelable
            // setting to the dialog it shows.
            isCancelable = false
        }

        // With both flags false, the dialog has no buttons and cannot be cancelled by back press
        // or outside tap.
        val canRetry = arguments?.getBoolean(ARGS_CAN_RETRY) == true
        if (canRetry) {
            builder.setPositiveButton(R.string.app_action_retry, RetryClickListener(this))
        }

        val dialog = builder.create()
        val window = dialog.window
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(canClose)
        }
        return dialog
    }
}
