/*
 * Dispatches clicks on an untyped target by action code. Action 0 navigates from the card screen
 * to login, actions 1, 4 and 5 dismiss their dialogs, action 2 reloads a web view and action 3
 * moves a pager back one page. Any other value opens the app's store listing from the force update
 * dialog. The target is cast per branch, so a mismatched type throws ClassCastException.
 */
package app.card.viewmodel

import android.view.View
import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import app.dialog.ForceUpdateDialog
import app.dialog.MemoDeleteConfirmDialog
import app.ui.IntentHelpers
import jp.lantelix.pages.card.CardFragment
import androidx.navigation.fragment.NavHostFragment
import app.paymentselect.SelectPaymentDialogFragment
import app.cards.PointHistoryFragment

internal class MultiActionClickListener(
        private val target: Any?,
        private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val target = target as CardFragment
                val navController = NavHostFragment.findNavController(target)
                navController.navigate(ActionToLogin("1"))
            }

            1 -> {
                val target = target as SelectPaymentDialogFragment
                target.dismiss()
            }

            2 -> {
                // The cast accepts null, and a null web view turns the click into a no-op.
                val webView = target as WebView?
                webView?.reload()
            }

            3 -> {
                val pager = target as ViewPager2

                // Each page from 1 to 4 steps to the previous index without smooth scrolling. For
                // example, from page 3 the pager jumps straight to 2.
                when (pager.currentItem) {
                    3 -> {
                        pager.setCurrentItem(2, false)
                    }

                    4 -> {
                        pager.setCurrentItem(3, false)
                    }

                    2 -> {
                        pager.setCurrentItem(1, false)
                    }

                    1 -> {
                        pager.setCurrentItem(0, false)
                    }

                    0 -> {
                        // 前ページはないので何もしない
                    }

                    else -> {
                        // Any index outside 0 to 4 throws, so this action fits only pagers with at
                        // most five pages.
                        throw IllegalStateException("")
                    }
                }
            }

            4 -> {
                val target = target as PointHistoryFragment
                target.dismiss()
            }

            5 -> {
                val target = target as MemoDeleteConfirmDialog
                target.dismiss()
            }

            else -> {
                val target = target as ForceUpdateDialog

                IntentHelpers.openUrl(target, "https://play.google.com/store/apps/details?id=jp.lantelix")
            }
        }
    }

}
