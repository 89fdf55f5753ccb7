/*
 * Groups a CenteringLoader and a WebView in final fields set once by the constructor, giving
 * callers direct access to both views.
 */
package jp.lantelix.databinding;

import android.webkit.WebView;

import jp.lantelix.views.header.RoundHeader;
import jp.lantelix.views.loading.CenteringLoader;

public final class WebviewBinding {
  public final CenteringLoader loader;

  public final WebView webView;

  public WebviewBinding(RoundHeader headerWebview, CenteringLoader loader,
      WebView webView) {
    this.loader = loader;
    this.webView = webView;
  }
}
