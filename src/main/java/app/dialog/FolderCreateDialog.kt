/*
 * Builds the dialog for entering a new folder name. onCreateDialog inflates
 * dialog_memo_folder_create and looks up its four required child views one after another. Only
 * when all of them exist does it wrap them in a LoginFormBinding, keep the text field to one line,
 * wire the add and close buttons, and return a title-less dialog on a transparent window. If any
 * view is missing, the method throws an exception instead of returning.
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
import jp.lantelix.databinding.LoginFormBinding
import folder.FolderCreateClickListener
import jp.lantelix.R
import jp.lantelix.views.button.NormalButton
import jp.lantelix.views.button.PrimaryButton
import jp.lantelix.views.edittext.NormalEditText
import app.ui.EditTextWatcherBinder
import androidx.viewbinding.ViewBindings
import app.card.viewmodel.FragmentClickListener

class FolderCreateDialog : DialogFragment() {

    companion object {
        const val UNSET_VALUE: Int = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = layoutInflater
        val rootLayout = inflater.inflate(R.layout.dialog_memo_folder_create, null, false)
        // id of the view checked last, reported if it is missing
        var missingId = R.id.button_add
        // Each nested lookup sets missingId to its own id before searching, so the exception names
        // the first view found absent; a layout lacking only edittext, for instance, reports
        // edittext.
        val primaryButton = ViewBindings.findChildViewById(rootLayout, R.id.button_add) as PrimaryButton?
        if (primaryButton != null) {
            missingId = R.id.button_close
            val normalButton = ViewBindings.findChildViewById(rootLayout, R.id.button_close) as NormalButton?
            if (normalButton != null) {
                missingId = R.id.edittext
                val editText = ViewBindings.findChildViewById(rootLayout, R.id.edittext) as NormalEditText?
                if (editText != null) {
                    missingId = R.id.text_title
                    val titleText = ViewBindings.findChildViewById(rootLayout, R.id.text_title) as TextView?
                    if (titleText != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // RelativeLayout.
                        val rootView = rootLayout as RelativeLayout
                        val binding = LoginFormBinding(
                            rootView, normalButton, primaryButton, editText
                        )
                        // strip line breaks and keep the cursor where the first one was
                        EditTextWatcherBinder.bind(editText) { s ->
                            val index: Int = s.indexOfAny(listOf("\r\n", "\n", "\r"))
                            // The setText below fires the watcher again, but the new text has no
                            // line breaks, so indexOfAny returns -1 and the cycle stops. Example:
                            // typing a line break after "ab" in "abcd" gives index 2, text "abcd"
                            // and the cursor at 2. No break lies before the index, so it never
                            // exceeds the shortened length.
                            if (index > -1) {
                                editText.setText(
                                    s.replace(Regex("\\r\\n|\\n|\\r"), ""), TextView.BufferType.NORMAL
                                )
                                editText.setSelection(index)
                            }
                        }
                        primaryButton.setOnClickListener(FolderCreateClickListener(1, binding, this))
                        normalButton.setOnClickListener(FragmentClickListener(this, 5))
                        // requestFeature has to come before setContentView or Android throws; the
                        // transparent background leaves only the layout's own background visible,
                        // and taps outside do not close the dialog.
                        val dialog = Dialog(requireContext()).apply {
                            window?.apply {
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

        // getResourceName yields the full package:type/entry name of the missing id.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootLayout.resources.getResourceName(
                    missingId
                )
            )
        )
    }
}
