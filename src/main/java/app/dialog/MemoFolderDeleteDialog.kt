/*
 * Confirms deleting a memo folder. The name of the MemoFolder under the "TARGET" argument is
 * formatted into memo_delete_confirm. The delete button passes that folder through
 * MemoFolderDeleteListener to onConfirm before dismissing, and the close button uses
 * ActionClickListener.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import jp.lantelix.databinding.DialogMemoDeleteBinding
import app.emoney.history.ActionClickListener
import jp.lantelix.R
import app.model2.MemoFolder

class MemoFolderDeleteDialog(
    val onConfirm: (MemoFolder) -> Unit = {}
) : DialogFragment() {

    companion object {
        const val UNSET_VALUE: Int = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogMemoDeleteBinding.inflate(layoutInflater)
        // With no arguments or "TARGET" entry this is null; appName then formats an empty name and
        // the delete button just dismisses.
        val parcel = arguments?.getParcelable<MemoFolder>("TARGET")
        val appName: String = getString(R.string.memo_delete_confirm, parcel?.name ?: "")
        binding.textConfirm.text = appName
        binding.buttonDelete.setOnClickListener(
            MemoFolderDeleteListener(
                parcel, this
            )
        )
        binding.buttonClose.setOnClickListener(ActionClickListener(this, 4))
        // The window feature is requested before setContentView, as Android requires, and outside
        // taps do not cancel the dialog.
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
