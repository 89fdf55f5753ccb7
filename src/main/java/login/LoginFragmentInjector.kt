/*
 * Injection entry point for LoginFragment; LoginBaseFragment.inject casts its component to this
 * type and calls it.
 */
package login

import jp.lantelix.pages.login.LoginFragment

interface LoginFragmentInjector {
    fun injectLoginFragment(loginFragment: LoginFragment)
}
