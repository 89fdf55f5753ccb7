/*
 * Dispatches clicks by action code. Action 0 opens the e-money history dialog from the card
 * screen, action 1 opens the password reset page from the login screen, and every other value asks
 * the menu screen to handle a required login. The held fragment is cast to the type each branch
 * needs.
 */
package app.card.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import app.emoney.history.EmoneyHistoryFragment
import app.ui.IntentHelpers
import jp.lantelix.pages.card.CardFragment
import jp.lantelix.pages.login.LoginFragment
import jp.lantelix.pages.menu.MenuFragment

internal class CardMenuClickListener(
    private val fragment: Fragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val self = fragment as CardFragment
                if (self.parentFragmentManager.findFragmentByTag(EmoneyHistoryFragment.TAG) == null) {
                    EmoneyHistoryFragment().show(self.parentFragmentManager, EmoneyHistoryFragment.TAG)
                    // Runs only when the history dialog was just shown, not when one was already
                    // attached.
                    self.setSecureWindow(false)
                }
            }

            1 -> {
                val self = fragment as LoginFragment
                IntentHelpers.openUrl(self, "https://members.shop.example/mypage/PasswordReset")
            }

            else -> {
                val self = fragment as MenuFragment
                self.onLoginRequired()
            }
        }
    }
}
