/*
 * Builds a two-button dialog from dialog_memo_complete. onCreateDialog finds the close button,
 * delete button, confirm text and title in that order, and throws with the first missing id.
 * Otherwise it binds them into a DialogMemoDeleteBinding, attaches a listener to each button, and
 * returns a title-less dialog on a transparent window that ignores outside taps.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog2.FragmentClickListener
import jp.lantelix.databinding.DialogMemoDeleteBinding
import jp.lantelix.R
import jp.lantelix.views.button.NormalButton
import jp.lantelix.views.button.PrimaryButton
import app.model2.MemoFolder
import app.model2.MemoItemList
import androidx.viewbinding.ViewBindings
import app.card.viewmodel.NavigationClickListener

/**
 * Both constructor parameters have defaults, so Kotlin also gives the class a no-argument
 * constructor; the default MemoFolder is built from 0, an empty string, an empty MemoItemList and
 * two nulls.
 */
class MemoCompleteDialog(
    val memoFolder: MemoFolder = MemoFolder(0, "", MemoItemList(), null, null),
    val onClick: (MemoFolder) -> Unit = {},
) : DialogFragment() {

    companion object {
        const val UNSET_VALUE: Int = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = layoutInflater
        val rootLayout = inflater.inflate(R.layout.dialog_memo_complete, null, false)
        // id of the view checked last, reported if it is missing
        var missingId = R.id.button_close
        // missingId is set before every lookup, so if this or any later view is absent, the
        // message carries that view's resource name.
        val closeButtonVar = ViewBindings.findChildViewById(rootLayout, R.id.button_close) as NormalButton?
        if (closeButtonVar != null) {
            missingId = R.id.button_delete
            val singleButtonVar = ViewBindings.findChildViewById(rootLayout, R.id.button_delete) as PrimaryButton?
            if (singleButtonVar != null) {
                missingId = R.id.text_confirm
                val message = ViewBindings.findChildViewById(rootLayout, R.id.text_confirm) as TextView?
                if (message != null) {
                    missingId = R.id.text_title
                    val title = ViewBindings.findChildViewById(rootLayout, R.id.text_title) as TextView?
                    if (title != null) {
                        val rootView = rootLayout as RelativeLayout
                        val binding = DialogMemoDeleteBinding(rootView, closeButtonVar, singleButtonVar, message)
                        // The primary button is bound to the FragmentClickListener from
                        // app.dialog2 and the close button to NavigationClickListener, each given
                        // this fragment and 4.
                        singleButtonVar.setOnClickListener(FragmentClickListener(this, 4))
                        closeButtonVar.setOnClickListener(NavigationClickListener(this, 4))
                        val dialog = Dialog(requireContext()).apply {
                            window?.apply {
                                // requestFeature precedes setContentView, the order Android
                                // requires for window features.
                                requestFeature(Window.FEATURE_NO_TITLE)
                                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }
                            setCanceledOnTouchOutside(false)
                            setContentView(rootView)
                        }
                        return dialog
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootLayout.resources.getResourceName(
                    missingId
                )
            )
        )
    }
}
