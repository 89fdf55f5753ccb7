/*
 * The menu PageFragment casts its component to this to inject MenuFragment.
 */
package menu

import jp.lantelix.pages.menu.MenuFragment

interface MenuFragmentInjector {
    fun injectMenuFragment(menuFragment: MenuFragment)
}
