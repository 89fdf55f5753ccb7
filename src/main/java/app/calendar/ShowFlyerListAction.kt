/*
 * Click handler that opens the SelectMyStoreFragment picker with the view model's store list and
 * current selection, tagged with "FROM_CALENDAR" and the fragment's request code.
 */
package app.calendar

import android.view.View
import jp.lantelix.pages.flyer.calendar.CalendarFragment
import jp.lantelix.pages.flyer.flyerlist.SelectMyStoreFragment

internal class ShowFlyerListAction(
    private val fragment: CalendarFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Shows the picker only when the child fragment manager holds no fragment under the
        // picker's tag.
        if (fragment.childFragmentManager.findFragmentByTag(SelectMyStoreFragment.TAG) == null) {
            val storeItems = fragment.viewModel.storeItems
            val selectedIndex = fragment.viewModel.selectedIndex

            SelectMyStoreFragment.Factory.newInstance(fragment, fragment.requestCode, storeItems, selectedIndex, "FROM_CALENDAR")
                .show(fragment.parentFragmentManager, SelectMyStoreFragment.TAG)
        }
    }

}
