/*
 * Shows a title-less dialog whose store button is handled by MultiActionClickListener with action
 * 6. Touches outside the dialog do not close it, and it dismisses itself on pause.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.card.viewmodel.MultiActionClickListener
import jp.lantelix.databinding.DialogForceUpdateBinding

class ForceUpdateDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val container = DialogForceUpdateBinding.inflate(layoutInflater, null, false)
        val binding: DialogForceUpdateBinding = container.apply {
            // zero + 6 gives action code 6, passed together with this dialog.
            textGoStore.setOnClickListener(MultiActionClickListener(this@ForceUpdateDialog, zero + 6))
        }

        return Dialog(requireContext()).apply {
            window?.apply {
                // The no-title feature must be requested before setContentView adds the layout.
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Only outside touches are blocked; other cancellation is left at the Dialog default.
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
        }
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    companion object {
        const val zero: Int = 0
    }
}
