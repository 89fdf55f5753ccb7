/*
 * Turns the dialog's text input into a single-line folder name and returns it through the Fragment
 * Result API.
 */
package folder

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialog.FolderCreateDialog
import jp.lantelix.databinding.LoginFormBinding

/**
 * The folder create dialog's add button (kind 1): a non-blank name, without line breaks, goes back
 * under REQUEST_MEMO_FOLDER_CREATE and the dialog closes; blank input leaves it open.
 */
class FolderCreateClickListener(
    private val kind: Int,
    private val binding: LoginFormBinding,
    private val dialog: FolderCreateDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val text = binding.emailInput.text
        // isNullOrBlank also counts whitespace-only input as blank.
        if (text.isNullOrBlank()) return
        // Removes CRLF pairs first, then lone LF or CR; for example "a\r\nb\nc" becomes "abc".
        // Other whitespace, including leading and trailing spaces, is kept.
        val name = text.toString().replace(Regex("\\r\\n|\\n|\\r"), "")
        // The request key and the bundle key must match the listener's exactly.
        dialog.setFragmentResult("REQUEST_MEMO_FOLDER_CREATE", bundleOf("BUNDLE_MEMO_FOLDER_CREATE" to name))
        dialog.dismiss()
    }
}
