/*
 * Dispatches clicks by action code. Action 0 shows the e-money introduction dialog from the card
 * screen, action 1 moves a web view forward, and any other value moves a pager back one page.
 */
package app.card.viewmodel

import android.view.View
import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import app.pages.emoney.EmoneyIntroductionFragment
import jp.lantelix.pages.card.CardFragment
import app.cards.PointHistoryFragment

class PagerClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val self = target as CardFragment
                if (self.parentFragmentManager.findFragmentByTag(PointHistoryFragment.TAG) == null) {
                    // The dialog is shown under the same point history tag that the check reads,
                    // so a tap while either dialog is attached shows nothing.
                    EmoneyIntroductionFragment().show(self.parentFragmentManager, PointHistoryFragment.TAG)
                    self.setSecureWindow(false)
                }
            }

            1 -> {
                val target = target as WebView
                target.goForward()
            }

            else -> {
                val target = target as ViewPager2

                // Moves back one page
                when (target.currentItem) {
                    // Page 0 stays put, pages 1 and 2 step back without smooth scrolling, and any
                    // index above 2 throws IllegalStateException.
                    0 -> {
                    }
                    1 -> target.setCurrentItem(0, false)
                    2 -> target.setCurrentItem(1, false)
                    else -> throw IllegalStateException("back")
                }
            }
        }
    }
}
