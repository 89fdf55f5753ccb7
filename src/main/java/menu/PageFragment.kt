/*
 * inject casts the component and this fragment to their menu types; a mismatch throws
 * ClassCastException.
 */
package menu

import app.base.HiltBaseFragment
import jp.lantelix.pages.menu.MenuFragment

/**
 * Hilt base of the menu page.
 */
abstract class PageFragment(contentLayoutId: Int) : HiltBaseFragment(contentLayoutId) {
    override fun inject(component: Any) =
        (component as MenuFragmentInjector).injectMenuFragment(this as MenuFragment)
}
