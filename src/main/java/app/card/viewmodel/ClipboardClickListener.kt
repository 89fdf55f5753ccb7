/*
 * Dispatches clicks by action code across four screens. Action 0 opens the point history dialog,
 * action 1 starts card issuance in the registration view model's scope, and action 2 copies the
 * memo text to the clipboard and confirms with a long toast. Any other value closes the memo
 * tutorial dialog. Each branch casts the held fragment to its own type.
 */
package app.card.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import jp.lantelix.R
import jp.lantelix.pages.card.CardFragment
import jp.lantelix.pages.cardregistration.CardRegistrationFragment
import app.memo.MemoFragment
import memo.tutorial.MemoTutorialDialogFragment
import app.cards.PointHistoryFragment
import app.cardregistration.issueCardLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ClipboardClickListener(
        private val fragment: Fragment,
        private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val self = fragment as CardFragment
                // The tag lookup stops a second tap from adding another history dialog while one
                // is attached.
                if (self.parentFragmentManager.findFragmentByTag(PointHistoryFragment.TAG) == null) {
                    PointHistoryFragment().show(self.parentFragmentManager, PointHistoryFragment.TAG)
                    self.setSecureWindow(false)
                }
            }

            1 -> {
                val self = fragment as CardRegistrationFragment
                val vm = self.viewModel
                // issueCardLambda is passed as the coroutine body itself, so issuance runs in
                // viewModelScope and is cancelled along with the view model.
                vm.viewModelScope.launch(block = vm.issueCardLambda)
            }

            2 -> {
                val self = fragment as MemoFragment

                // Failures while copying are ignored
                runCatching {
                    // A failure such as requireContext on a detached fragment also lands in
                    // runCatching, so nothing is copied and no toast appears.
                    val p0: Context = self.requireContext()
                    val text = self.viewModel.buildCopyText()
                    val message = self.getString(R.string.memo_copy_toast)
                    val clipboard = p0.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("memo", text))
                    Toast.makeText(p0, message, Toast.LENGTH_LONG).show()
                }
            }

            else -> {
                val self = fragment as MemoTutorialDialogFragment
                self.dismiss()
            }
        }
    }

}
