/*
 * Handles a button click in one of two ways, chosen by kind, with target and owner cast to the
 * types that branch needs.
 */
package memo.tutorial

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.viewpager2.widget.ViewPager2
import app.dialog.MemoEditDialog
import app.model2.Memo
import jp.lantelix.databinding.NormalEditTextBinding
import memo.tutorial.MemoTutorialDialogFragment.Companion.DEFAULT_PAGE

class TutorialClickListener(
    private val target: Any,
    private val owner: DialogFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 steps the tutorial pager. For example, from page 2 a click moves to page 3
            // without animation, while a click on page 4 dismisses the dialog instead.
            0 -> {
                val viewPager = target as ViewPager2
                val dialog = owner as MemoTutorialDialogFragment
                val currentItem = viewPager.currentItem
                val defaultPage = DEFAULT_PAGE
                if (currentItem == defaultPage + 4) {
                    dialog.dismiss()
                    return
                }
                viewPager.setCurrentItem(
                    when (viewPager.currentItem) {
                        DEFAULT_PAGE -> defaultPage + 1
                        defaultPage + 1 -> defaultPage + 2
                        defaultPage + 2, defaultPage + 3 -> viewPager.currentItem + 1
                        else -> throw IllegalStateException("")
                    },
                    false
                )
            }
            else -> {
                // Any other kind submits a memo edit and closes the edit dialog.
                val dialog = owner as MemoEditDialog
                val viewBinding = target as NormalEditTextBinding
                // Line breaks are stripped from the entered memo
                val memoText = Regex("\\r\\n|\\n|\\r").replace(viewBinding.editText.text.toString(), "")
                // The result key must be in the dialog's arguments; if it is missing, the !!
                // throws a NullPointerException.
                val resultKey = dialog.arguments?.getString("BUNDLE_MEMO_EDIT")!!
                // With no target memo in the arguments, the result gets id 0 and is unchecked.
                val id = dialog.arguments?.getParcelable<Memo>("TARGET")?.id ?: 0
                val isChecked = dialog.arguments?.getParcelable<Memo>("TARGET")?.isChecked ?: false
                // The caller listens on "REQUEST_MEMO_EDIT" and finds the memo under the key it
                // supplied. The dialog is dismissed only after the result is sent.
                dialog.setFragmentResult(
                    "REQUEST_MEMO_EDIT",
                    bundleOf(resultKey to Memo(memoText, id, isChecked))
                )
                dialog.dismiss()
            }
        }
    }
}
