/*
 * Click handler for the login page. It reads the email and password fields from the binding at tap
 * time and passes them to the fragment's view model login. Only type 0 does anything; any other
 * value falls through the when and the click is ignored.
 */
package login

import android.view.View
import jp.lantelix.databinding.LoginBindingBase
import jp.lantelix.pages.login.LoginFragment

/**
 * The login button (type 0): sends the entered ID and password.
 */
class LoginClickListener(
    private val type: Int,
    private val fragment: LoginFragment,
    private val binding: LoginBindingBase,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // The text is read on each click, not when the listener is built, so the latest input
            // is always what gets sent.
            0 -> fragment.loginViewModel.login(binding.emailText.text.toString(), binding.passwordText.text.toString())
        }
    }
}
