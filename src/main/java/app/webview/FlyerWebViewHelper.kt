/*
 * Holds settings and optional callbacks, which attach applies to a WebView. attach sets JavaScript
 * once and installs a new WebViewClient. That client reads each callback property when its event
 * fires, so callbacks set or changed after attach still take effect.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Sets up a WebView for the app's web pages: JavaScript when asked for, and a WebViewClient that
 * hands page starts and ends, link loads and HTTP auth requests to the callbacks set here.
 */
class FlyerWebViewHelper {
    /**
     * Read only inside attach, so changing it later does not affect a WebView that is already
     * attached.
     */
    var javaScriptEnabled = false
    var onPageStarted: ((WebView, String) -> Unit)? = null
    var onPageFinished: ((WebView, String) -> Unit)? = null
    /** Returns true when it handled the link itself, so the WebView does not load it. */
    var shouldOverrideUrl: ((WebView, WebResourceRequest?) -> Boolean)? = null
    var onHttpAuthRequest: ((WebView, HttpAuthHandler?, String, String) -> Unit)? = null

    /**
     * Replaces any WebViewClient the view already had.
     */
    fun attach(webView: WebView) {
        webView.settings.javaScriptEnabled = javaScriptEnabled
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                onPageStarted?.invoke(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                onPageFinished?.invoke(view, url)
            }

            // With no callback set, false lets the WebView load the link itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean =
                shouldOverrideUrl?.invoke(view, request) ?: false

            // With no callback set, the base class handles the request, which cancels it. A
            // callback that is set must itself proceed or cancel the handler.
            override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler?, host: String, realm: String) {
                onHttpAuthRequest?.invoke(view, handler, host, realm)
                    ?: super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }
    }
}
