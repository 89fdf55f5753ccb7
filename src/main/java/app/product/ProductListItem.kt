/*
 * Full-height bottom sheet that shows one fixed web page. onCreate applies the bottom-sheet theme,
 * and onCreateDialog builds a dialog that starts expanded. The view is inflated from
 * emoney_introduction and bound as WebRoundHeaderBinding. onViewCreated then sets the header title
 * and close action and loads the page.
 */
package app.product

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.lantelix.R
import jp.lantelix.databinding.WebRoundHeaderBinding

/**
 * The terms page's second item, read in the app: the point terms in a web view under a round
 * header whose close button dismisses the sheet. The other items open their pages outside.
 */
class ProductListItem : BottomSheetDialogFragment() {
    companion object {
        val TAG: String = ProductListItem::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the theme is already in place when onCreateDialog reads it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging down hides the sheet instead of stopping at a
            // collapsed height.
            behavior.skipCollapsed = true
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.emoney_introduction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // emoney_introduction must contain the views WebRoundHeaderBinding expects, or bind
        // throws.
        WebRoundHeaderBinding.bind(view).run {
            header.setHeaderTitle(getString(R.string.term_point))
            header.setClose { dismiss() }
            // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
            // a browser.
            webView.webViewClient = WebViewClient()
            webView.loadUrl("https://www.lantelix.jp/point")
        }
    }
}
