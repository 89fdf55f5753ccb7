/*
 * Abstract fragment base for the login page that passes the layout id straight to
 * HiltBaseFragment.
 */
package login

import app.base.HiltBaseFragment
import jp.lantelix.pages.login.LoginFragment

/**
 * Hilt base of the login page.
 */
abstract class LoginBaseFragment(contentLayoutId: Int) : HiltBaseFragment(contentLayoutId) {
    /**
     * Both casts throw ClassCastException unless the component implements LoginFragmentInjector
     * and this instance is a LoginFragment.
     */
    override fun inject(component: Any) =
        (component as LoginFragmentInjector).injectLoginFragment(this as LoginFragment)
}
