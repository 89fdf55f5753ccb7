/*
 * Shows a store's flyer as a full-height bottom sheet holding a header, a loader and a web view.
 * onCreateDialog pins the sheet open, onCreateView stretches the layout to the screen height, and
 * onViewCreated binds the three child views, titles the header and loads the shop's flyer widget
 * page. The loader covers the web view until the page finishes, when a script hides the widget's
 * own header and the two views swap visibility. The arguments must carry the store name and the
 * shop id.
 */
package app.mystore

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.ViewExtensions
import app.views.FlyerBinding
import app.webview.FlyerWebViewHelper
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.lantelix.R
import jp.lantelix.views.header.RoundHeader
import jp.lantelix.views.loading.CenteringLoader

/**
 * 店舗のチラシを表示するボトムシート
 */
class FlyerFragment2 : BottomSheetDialogFragment() {
    companion object {
        val TAG = FlyerFragment2::class.java.simpleName
    }
    /**
     * Set only when all three child views are found in onViewCreated; the page-finished callback
     * reads it through safe calls.
     */
    private var binding: FlyerBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set here, before onCreateDialog runs, because that method passes it on
        // through theme.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            behavior.let {
                // Opened fully expanded, with collapse skipped and dragging off, so the sheet
                // cannot be swiped down and the header's close button is the way out.
                it.state = BottomSheetBehavior.STATE_EXPANDED
                it.skipCollapsed = true
                it.isDraggable = false
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Remote debugging of web views is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        val root = inflater.inflate(R.layout.store_flyer, container, false)
        // A minimum height equal to the screen height makes the expanded sheet fill the display.
        root.findViewById<LinearLayoutCompat>(R.id.layout_store_flyer).minimumHeight =
            resources.displayMetrics.heightPixels
        return root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // id of the view that is looked up, reported if it is missing
        var id = R.id.header_store_flyer
        // Each lookup sets id before it runs, so a failure at any level throws with that view's
        // name, e.g. a missing loader reports loading_store_flyer.
        val rounderHeader = ViewBindings.findChildViewById<View>(view, R.id.header_store_flyer) as RoundHeader?
        if (rounderHeader != null) {
            val layout = view as LinearLayoutCompat
            id = R.id.loading_store_flyer
            val loader = ViewBindings.findChildViewById<View>(view, R.id.loading_store_flyer) as CenteringLoader?
            if (loader != null) {
                id = R.id.webview_store_flyer
                val storeFlyer = ViewBindings.findChildViewById<View>(view, R.id.webview_store_flyer) as WebView?
                if (storeFlyer != null) {
                    binding = FlyerBinding(layout, rounderHeader, layout, loader, storeFlyer)
                    rounderHeader.setHeaderTitle(
                        String.format(getString(R.string.store_flyer_header_title),
                            args?.getString("storeName"))
                    )
                    rounderHeader.setClose { dismiss() }

                    // The web view stays hidden behind the loader until onPageFinished swaps
                    // their visibility.
                    binding?.webviewStoreFlyer?.let { ViewExtensions.setVisible(it, false) }
                    binding?.loadingStoreFlyer?.let { ViewExtensions.setVisible(it, true) }
                    val flyerWebView = view.findViewById<WebView>(R.id.webview_store_flyer)
                    flyerWebView.webViewClient = WebViewClient()
                    flyerWebView.settings.javaScriptEnabled = true
                    FlyerWebViewHelper().apply {
                        javaScriptEnabled = true
                        // Runs after loading: injects a script that hides the first element with
                        // the widget header class, then shows the page and hides the loader.
                        onPageFinished = { _, _ ->
                            flyerWebView.loadUrl(
                                "javascript:(function() { var head = document.getElementsByClassName('delish-chirashi-widget-header')[0].style.display = 'none'; })()"
                            )
                            binding?.webviewStoreFlyer?.let { ViewExtensions.setVisible(it, true) }
                            binding?.loadingStoreFlyer?.let { ViewExtensions.setVisible(it, false) }
                        }
                    }.attach(flyerWebView)
                    // The shop id argument fills the single %s in the address; the helper's client
                    // is attached before this load starts.
                    flyerWebView.loadUrl(
                        String.format(
                        "https://chirashi.delishkitchen.tv/shops/%s/widget",
                        args?.getString("delishKitchenId"))
                    )
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
