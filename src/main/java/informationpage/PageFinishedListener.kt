/*
 * Paired with PageStartedListener: each finished page clears the loadingState flag that a started
 * page set, whatever its URL.
 */
package informationpage

import android.webkit.WebView
import jp.lantelix.pages.information.InformationFragment

/** Hides the information tab's loader once a page has loaded. */
class PageFinishedListener(private val fragment: InformationFragment) : (WebView, String) -> Unit {
    override fun invoke(view: WebView, url: String) {
        fragment.viewModel.loadingState.value = false
    }
}
