/*
 * The type the maintenance PageFragment casts its component to before injecting
 * MaintenanceFragment.
 */
package maintenance

import jp.lantelix.pages.maintenance.MaintenanceFragment

interface MaintenanceFragmentInjector {
    fun injectMaintenanceFragment(maintenanceFragment: MaintenanceFragment)
}
