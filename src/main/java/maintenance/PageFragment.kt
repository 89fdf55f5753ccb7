/*
 * Implements inject by casting the component and this fragment to their maintenance types.
 */
package maintenance

import app.base.HiltBaseFragment
import jp.lantelix.pages.maintenance.MaintenanceFragment

/**
 * Hilt base of the maintenance page.
 */
abstract class PageFragment(contentLayoutId: Int) : HiltBaseFragment(contentLayoutId) {
    /**
     * Either cast throws ClassCastException on any other component or subclass.
     */
    override fun inject(component: Any) =
        (component as MaintenanceFragmentInjector).injectMaintenanceFragment(this as MaintenanceFragment)
}
