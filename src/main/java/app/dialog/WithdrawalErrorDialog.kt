/*
 * Shows a withdrawal error message built from three string resources with the middle one in bold.
 * It offers a button that runs the supplied callback after closing, and a close button. Like the
 * confirm dialog, it cannot be cancelled once started.
 */
package app.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.setOnSafeClickListener
import jp.lantelix.R
import jp.lantelix.databinding.DialogWithdrawalErrorBinding

class WithdrawalErrorDialog(
    private val fragment: Fragment,
    private val onclickLoginOnlineShop: () -> Unit
) : CategoryDialogKey() {
    private var binding: DialogWithdrawalErrorBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bin = DialogWithdrawalErrorBinding.inflate(inflater, container, false)
        binding = bin

        return bin.root
    }

    override fun setupViews() {
        val start = getString(R.string.withdrawal_dialog_error_content_start_01)
        val boldText = getString(R.string.withdrawal_dialog_error_content_bold_01)
        val end = getString(R.string.withdrawal_dialog_error_content_end_01)

        // The middle part of the message is shown in bold
        val spannable = SpannableStringBuilder()
            .append(start)
            .apply {
                // The span covers exactly the bold text: after a 3-char start and a 2-char bold
                // part, startIndex is 3 and endIndex is 5.
                val startIndex = length
                append(boldText)
                val endIndex = length
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex, endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            .append(end)

        binding?.textViewWithdraw?.text = spannable

        binding?.buttonLoginOnlineShop?.setOnSafeClickListener {
            // Dismissing first closes the dialog before the callback runs, for example before it
            // navigates away.
            dismiss()
            onclickLoginOnlineShop()
        }

        binding?.buttonClose?.setOnSafeClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside touches do not close it; only the two buttons do.
        dialog?.setCancelable(false)
    }
}
