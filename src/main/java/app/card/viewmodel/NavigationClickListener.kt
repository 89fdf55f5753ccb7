/*
 * Dispatches clicks by action code. Action 0 asks the card screen for its payment selection
 * dialog, action 1 opens the card service page from the explanation dialog, action 2 navigates
 * from the flyer list to store settings and action 3 steps a web view back. Any other value closes
 * the memo completion dialog.
 */
package app.card.viewmodel

import android.view.View
import android.webkit.WebView
import app.dialog2.CardExplanationDialog
import app.dialog.MemoCompleteDialog
import app.ui.IntentHelpers
import jp.lantelix.R
import jp.lantelix.pages.card.CardFragment
import jp.lantelix.pages.flyer.flyerlist.FlyerListFragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation

internal class NavigationClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val self = target as CardFragment
                self.showSelectPaymentDialog()
            }

            1 -> {
                val self = target as CardExplanationDialog
                IntentHelpers.openUrl(self, "https://www.shop.example/service/card")
            }

            2 -> {
                val self = target as FlyerListFragment
                // Navigation uses the activity's entry nav host, not the fragment's own
                // controller. With no activity attached, the click does nothing.
                self.activity?.let {
                    Navigation.findNavController(it, R.id.entrypoint_nav_host)
                            .navigate(ActionOnlyNavDirections(R.id.action_global_my_store_setting))
                }
            }

            3 -> {
                val self = target as WebView
                self.goBack()
            }

            else -> {
                val self = target as MemoCompleteDialog
                self.dismiss()
            }
        }
    }
}
