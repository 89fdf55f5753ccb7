/*
 * Offers three choices in a title-less dialog. Camera goes through CameraPermissionClickListener,
 * which answers with a fragment result. Album uses CardDetailClickListener with code 2, and close
 * uses ClickHandler with code 3. Outside touches do not close the dialog.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.card.viewmodel.CardDetailClickListener
import app.card.ClickHandler
import jp.lantelix.databinding.DialogMemoImageBinding

class MemoImageDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = DialogMemoImageBinding.inflate(layoutInflater, null, false).apply {
            imageCamera.setOnClickListener(CameraPermissionClickListener(this@MemoImageDialog))
            // zero + 2 and zero + 3 give codes 2 and 3 for the album and close handlers.
            imageAlbum.setOnClickListener(CardDetailClickListener(this@MemoImageDialog, zero + 2))
            buttonClose.setOnClickListener(ClickHandler(this@MemoImageDialog, zero + 3))
        }.root
        return Dialog(requireContext()).apply {
            window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCanceledOnTouchOutside(false)
            setContentView(layout)
        }
    }

    companion object {
        const val zero: Int = 0
    }

}
