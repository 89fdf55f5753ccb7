/*
 * Shows a card's number, PIN and a generated barcode in a bottom sheet that opens fully expanded
 * and cannot be dragged. The values arrive as string arguments under the companion keys. onCreate
 * sets the sheet theme, onCreateDialog builds the dialog with it, and onCreateView inflates the
 * layout. onViewCreated then looks up the views, fills in the texts, encodes the barcode and
 * raises screen brightness to maximum. onDestroyView drops the binding and hands brightness back
 * to the system setting, so the two brightness changes bracket the view's lifetime.
 */
package app.card

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import app.card.viewmodel.CardDetailClickListener
import jp.lantelix.R
import jp.lantelix.databinding.CardExpansionBinding
import androidx.viewbinding.ViewBindings
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import jp.lantelix.views.header.RoundHeader

class CardExpansionFragment : BottomSheetDialogFragment() {
    /**
     * Non-null only between onViewCreated and onDestroyView; outside that window the ?. calls on
     * it do nothing.
     */
    var binding: CardExpansionBinding? = null

    companion object {
        @JvmField val TAG: String = CardExpansionFragment::class.java.simpleName
        /**
         * Argument keys; ClickHandler reads ARG_CARD_NO and ARG_PIN_NO from these same arguments
         * when copying.
         */
        @JvmField val ARG_FORMATTED_CARD_NO = "FORMATTED_CARD_NO"
        @JvmField val ARG_CARD_NO = "CARD_NO"
        @JvmField val ARG_PIN_NO = "PIN_NO"
        @JvmField val ARG_BARCODE_INFO = "BARCODE_INFO"
    }

    /**
     * Uses the theme set in onCreate, which runs first. With the state expanded, collapse skipped
     * and dragging off, the sheet never rests half-open and cannot be swiped down.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).also { it.behavior.let { behavior ->
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isDraggable = false
        } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup throws NullPointerException naming the missing id, so a layout lacking any
        // of these views fails here. Some of the views are only checked and are not kept in the
        // binding.
        val cardviewBarcode = ViewBindings.findChildViewById<View>(view, R.id.cardview_barcode) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cardview_barcode))
        val headerCardExpansion = ViewBindings.findChildViewById<View>(view, R.id.header_card_expansion) as RoundHeader? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.header_card_expansion))
        val imageBarcode = ViewBindings.findChildViewById<View>(view, R.id.image_barcode) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_barcode))
        val imageCopy = ViewBindings.findChildViewById<View>(view, R.id.image_copy) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_copy))
        val textBarcodeCardNo = ViewBindings.findChildViewById<View>(view, R.id.text_barcode_card_no) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_barcode_card_no))
        val textCardNo = ViewBindings.findChildViewById<View>(view, R.id.text_card_no) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_card_no))
        val textCardNoTitle = ViewBindings.findChildViewById<View>(view, R.id.text_card_no_title) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_card_no_title))
        val textCaution = ViewBindings.findChildViewById<View>(view, R.id.text_caution) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_caution))
        val textPin = ViewBindings.findChildViewById<View>(view, R.id.text_pin) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_pin))
        val textPinTitle = ViewBindings.findChildViewById<View>(view, R.id.text_pin_title) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_pin_title))
        val textPrefix = ViewBindings.findChildViewById<View>(view, R.id.text_prefix) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_prefix))
        val result = view as LinearLayoutCompat

        binding = CardExpansionBinding(
            headerCardExpansion,
            imageBarcode,
            imageCopy,
            textBarcodeCardNo,
            textCardNo,
            textPin,
        )
    
        headerCardExpansion.setHeaderTitle(getString(R.string.top_card))
        headerCardExpansion.setClose(CardDetailClickListener(this, 1))
    
        // Reassigning the attributes makes the window apply the change; 1.0f forces full
        // brightness until onDestroyView resets it.
        requireActivity().window.attributes = requireActivity().window.attributes.also { it.screenBrightness = 1.0f }
    
        binding?.let {
            // If an argument is absent, getString returns null and the text view shows nothing.
            it.textBarcodeCardNo.text = arguments?.getString(ARG_FORMATTED_CARD_NO)
            it.textCardNo.text = arguments?.getString(ARG_CARD_NO)
            it.textPin.text = arguments?.getString(ARG_PIN_NO)
        }
    
        // Kind 0 makes ClickHandler copy the card number and PIN to the clipboard.
        binding?.imageCopy?.setOnClickListener(ClickHandler(this, 0))
    
        arguments?.getString(ARG_BARCODE_INFO)?.let { b ->
            val barcodeType = if (b.length == 13) {
                BarcodeFormat.EAN_13
            }
            else {
                BarcodeFormat.CODE_128
            }
    
            // A width of 0 and a height of 20 are requested; the result is stretched below to 279
            // by 80 pixels.
            val finalImage = BarcodeEncoder().encodeBitmap(
                b,
                barcodeType,
                0,
                20,
            )
    
            // With filtering off, scaling samples pixels instead of blending them.
            binding?.imageBarcode?.setImageBitmap(Bitmap.createScaledBitmap(finalImage, 279, 80, false))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the dialog is created, because onCreateDialog reads theme.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.card_expansion, container, false)

    override fun onDestroyView() {
        // The binding is cleared so no view references outlive the view; brightness -1.0f returns
        // control to the user's system setting.
        binding = null
        requireActivity().window.attributes = requireActivity().window.attributes.also { it.screenBrightness = -1.0f }

        super.onDestroyView()
    }
}
