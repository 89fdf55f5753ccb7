/*
 * Builds the dialog for editing a memo's text. It inflates dialog_memo_edit and requires the close
 * button, edit button, text field and title in that order. It fills the field with the description
 * of the Memo passed as "TARGET", keeps the text to a single line, and wires both buttons before
 * returning a title-less dialog on a transparent window. If a view is missing, it raises an
 * exception naming that view instead.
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
import jp.lantelix.databinding.NormalEditTextBinding
import jp.lantelix.R
import jp.lantelix.views.button.NormalButton
import jp.lantelix.views.button.PrimaryButton
import jp.lantelix.views.edittext.NormalEditText
import app.model2.Memo
import memo.tutorial.TutorialClickListener
import app.ui.EditTextWatcherBinder
import androidx.viewbinding.ViewBindings
import app.card.viewmodel.RetryClickListener

class MemoEditDialog : DialogFragment() {
    companion object {
        const val UNSET_VALUE: Int = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = layoutInflater
        val rootLayout = inflater.inflate(R.layout.dialog_memo_edit, null, false)
        // id of the view checked last, reported if it is missing
        var missingId = R.id.button_close
        // missingId is updated ahead of each lookup, so the first null result decides which
        // resource name the exception reports.
        val closeButton = ViewBindings.findChildViewById(rootLayout, R.id.button_close) as NormalButton?
        if (closeButton != null) {
            missingId = R.id.button_edit
            val editButton = ViewBindings.findChildViewById(rootLayout, R.id.button_edit) as PrimaryButton?
            if (editButton != null) {
                missingId = R.id.edittext
                val editText = ViewBindings.findChildViewById(rootLayout, R.id.edittext) as NormalEditText?
                if (editText != null) {
                    missingId = R.id.text_title
                    val titleText = ViewBindings.findChildViewById(rootLayout, R.id.text_title) as TextView?
                    if (titleText != null) {
                        val rootView = rootLayout as RelativeLayout
                        val binding =
                            NormalEditTextBinding(rootView, closeButton, editButton, editText)
                        // Without arguments or a "TARGET" Memo, the field starts empty.
                        val parcel = arguments?.getParcelable<Memo>("TARGET")
                        val text = parcel?.description ?: ""
                        editText.setText(text, TextView.BufferType.NORMAL)
                        // strip line breaks and keep the cursor where the first one was
                        EditTextWatcherBinder.bind(editText) { s ->
                            val index = s.indexOfAny(listOf("\r\n", "\n", "\r"))
                            // The watcher's own setText produces text with no line breaks, so the
                            // next callback finds index -1 and does nothing. Example: "buy", a
                            // line break, then "milk" gives index 3, text "buymilk" and the cursor
                            // after "buy". The index stays within the shortened text because only
                            // characters at or after it are removed.
                            if (index > -1) {
                                editText.setText(s.replace(Regex("\\r\\n|\\n|\\r"), ""), TextView.BufferType.NORMAL)
                                editText.setSelection(index)
                            }
                        }
                        editButton.setOnClickListener(TutorialClickListener(binding, this, 1))
                        // RetryClickListener here is the app.card.viewmodel class, not the
                        // DialogInterface listener of this package, since a button's
                        // setOnClickListener needs a View.OnClickListener.
                        closeButton.setOnClickListener(RetryClickListener(this, 2))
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
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootLayout.resources.getResourceName(
                    missingId
                )
            )
        )
    }
}
