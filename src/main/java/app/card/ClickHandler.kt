/*
 * Routes clicks from several screens through one listener. kind picks the action, and target is
 * cast to the type that action expects, so a target of the wrong type throws ClassCastException on
 * click.
 */
package app.card

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import app.dialog.FolderCreateDialog
import app.dialog.MemoImageDialog
import app.memo.MemoFragment
import jp.lantelix.R

/**
 * Shared click listener; [kind] selects which action runs on [target].
 */
class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                with (target as CardExpansionFragment) {
                    val context = requireContext()
                    val cardNo = arguments?.getString(CardExpansionFragment.ARG_CARD_NO)
                    val pinNo = arguments?.getString(CardExpansionFragment.ARG_PIN_NO)
                    val message = getString(R.string.card_expansion_copy_toast)
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("card", "$cardNo/$pinNo"))
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
            }
            1 -> {
                with (target as MemoFragment) {
                    FolderCreateDialog().show(parentFragmentManager, FolderCreateDialog::class.java.simpleName)

                    // Registered after the dialog is shown, to receive the folder-creation result
                    // under this request key.
                    setFragmentResultListener("REQUEST_MEMO_FOLDER_CREATE", MemoFragment.FolderCreateListener(this))
                }
            }
            2 -> {
                with (target as Function0<*>) {
                    invoke()
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 dismisses the dialog.
                with (target as MemoImageDialog) {
                    dismiss()
                }
            }
        }
    }
}
