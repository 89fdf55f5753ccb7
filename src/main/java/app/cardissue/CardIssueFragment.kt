/*
 * Shows a web page in a bottom sheet that opens at full height and cannot be half-collapsed or
 * dragged. onCreate sets the style whose theme onCreateDialog builds the sheet with. onCreateView
 * inflates the layout, and onViewCreated binds its round header and web view, sets the title and
 * close action, and starts loading.
 */
package app.cardissue

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import app.pages.emoney.FragmentClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.lantelix.R
import jp.lantelix.databinding.WebRoundHeaderBinding

/**
 * Member registration sheet, opened from the card's register button and the menu: the member
 * site's pages in a web view under a round header whose close button dismisses the sheet.
 */
class CardIssueFragment : BottomSheetDialogFragment() {
    companion object {
        val TAG: String = CardIssueFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog, which reads the theme set here.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With the collapsed state skipped, the sheet moves straight between expanded and
            // hidden.
            behavior.skipCollapsed = true
            // Drag gestures cannot move the sheet, so dragging can't dismiss it.
            behavior.isDraggable = false
        }

    /**
     * WebRoundHeaderBinding.bind later expects this layout to hold its header and web view, and it
     * throws if either is missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.emoney_introduction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WebRoundHeaderBinding.bind(view).run {
            header.setHeaderTitle(getString(R.string.menu_member_registration_title))
            header.setClose(FragmentClickListener(this@CardIssueFragment, 2))
            webView.settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this web view instead of handing
            // it to another app.
            webView.webViewClient = WebViewClient()
            webView.loadUrl("https://members.shop.example/")
        }
    }
}
