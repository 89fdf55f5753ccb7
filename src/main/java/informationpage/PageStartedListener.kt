/*
 * Sets loadingState true for every started page, whatever its URL; PageFinishedListener clears it
 * when that page finishes.
 */
package informationpage

import android.webkit.WebView
import jp.lantelix.pages.information.InformationFragment

/** Shows the information tab's loader while a page loads. */
class PageStartedListener(private val fragment: InformationFragment) : (WebView, String) -> Unit {
    override fun invoke(view: WebView, url: String) {
        fragment.viewModel.loadingState.value = true
    }
}
