/*
 * Asks the user to confirm deleting a memo. The description of the Memo under the "TARGET"
 * argument is formatted into the memo_delete_confirm string. The delete button hands that memo to
 * MemoDeleteConfirmListener, which calls onConfirm and dismisses, while the close button gets a
 * MultiActionClickListener.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import jp.lantelix.databinding.DialogMemoDeleteBinding
import jp.lantelix.R
import app.model2.Memo
import app.card.viewmodel.MultiActionClickListener

class MemoDeleteConfirmDialog(
    val onConfirm: (Memo) -> Unit = {}
) : DialogFragment() {
    companion object {
        const val UNSET_VALUE: Int = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogMemoDeleteBinding.inflate(layoutInflater)
        // Null without arguments or a "TARGET" entry; the message then formats an empty string and
        // the delete button only dismisses.
        val parcel = arguments?.getParcelable<Memo>("TARGET")
        val message = getString(R.string.memo_delete_confirm, parcel?.description ?: "")
        binding.textConfirm.text = message
        binding.buttonDelete.setOnClickListener(
            MemoDeleteConfirmListener(
                parcel, this
            )
        )
        binding.buttonClose.setOnClickListener(MultiActionClickListener(this, 5))
        val dialog = Dialog(requireContext()).apply {
            window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
        }
        return dialog
    }
}
