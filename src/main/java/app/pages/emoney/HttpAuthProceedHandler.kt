/*
 * Answers HTTP authentication requests from a web view by proceeding with fixed credentials
 * whenever a handler is given.
 */
package app.pages.emoney

import android.webkit.HttpAuthHandler
import android.webkit.WebView

internal object HttpAuthProceedHandler : ((WebView, HttpAuthHandler?, String, String) -> Unit) by { _, handler, _, _ ->
	handler?.proceed("HTTP_AUTH_USER_PLACEHOLDER", "HTTP_AUTH_PASSWORD_PLACEHOLDER")
}
