/*
 * Tears a WebView down in a fixed order.
 */
package web

import android.view.ViewGroup
import android.webkit.WebView

/** Frees a page's WebView when its view is destroyed. */
object WebViews {
    /** Stops loading, detaches the WebView from its parent and destroys it. */
    fun release(webView: WebView) {
        // as? skips removal when the view has no ViewGroup parent; destroy comes last, after the
        // view is detached.
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}
