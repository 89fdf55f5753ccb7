/*
 * Shows a card explanation dialog whose layout is inflated and checked child by child before a
 * binding is built from it. onCreateView wires the header close control and the close button to
 * dismiss the dialog, and hands the detail text to a navigation listener. onStart makes the dialog
 * non-cancelable with a transparent window, and each dismissal posts an empty fragment result.
 */
package app.dialog2

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView

import app.card.viewmodel.NavigationClickListener

import jp.lantelix.R
import jp.lantelix.databinding.ButtonPanelBinding
import jp.lantelix.views.button.NormalButton
import jp.lantelix.views.header.RoundHeader

class CardExplanationDialog : DialogFragment() {
    /**
     * Holds the binding from onCreateView until onDestroy; it is null before the view is built and
     * after destruction.
     */
    private var _binding: ButtonPanelBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_card_explanation, container, false)
        // Tracks the id of the next required child so a missing one can be reported
        var missingId = R.id.button_close
        // Each required child is looked up in turn; the first one not found stops the chain and
        // leaves its id in missingId.
        val button = ViewBindings.findChildViewById<NormalButton>(view, R.id.button_close)
        if (button != null) {
            missingId = R.id.cardView_reason_leave_others
            // The card view is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cardView_reason_leave_others) != null) {
                missingId = R.id.layout_header
                val layoutHeader = ViewBindings.findChildViewById<RoundHeader>(view, R.id.layout_header)
                if (layoutHeader != null) {
                    missingId = R.id.text_go_detail
                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.text_go_detail)
                    if (textView != null) {
                        _binding = ButtonPanelBinding(view as LinearLayout, button, layoutHeader, textView)
                        layoutHeader.run {
                            setHeaderTitle(getString(R.string.card_dialog_title))
                            setClose(DismissClickListener(this@CardExplanationDialog))
                        }

                        // Type 0 selects the card case in FragmentClickListener, which dismisses
                        // this dialog.
                        _binding?.button?.setOnClickListener(FragmentClickListener(this@CardExplanationDialog, 0))
                        _binding?.textView?.setOnClickListener(NavigationClickListener(this@CardExplanationDialog, 1))
                        return _binding?.root
                    }
                }
            }
        }
        // Reached when any lookup failed; for example, if only the header is missing, missingId is
        // layout_header and its full resource name is reported.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result bundle is empty, so listeners receive only the key.
        setFragmentResult("REQUEST_CARD_SET_SECURE_WINDOW_FLAG", bundleOf())
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside touches no longer close the dialog, so it closes only through
        // its own controls.
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        val TAG: String = CardExplanationDialog::class.java.simpleName
    }
}
