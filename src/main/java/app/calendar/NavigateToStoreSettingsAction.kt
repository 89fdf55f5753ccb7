/*
 * Click handler that opens the store settings screen through the global action on the activity's
 * entrypoint_nav_host navigation controller.
 */
package app.calendar

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import jp.lantelix.R
import jp.lantelix.pages.flyer.calendar.CalendarFragment

internal class NavigateToStoreSettingsAction(
    private val fragment: CalendarFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Does nothing when the fragment has no activity, for example after it is detached.
        fragment.activity?.run {
            Navigation.findNavController(this, R.id.entrypoint_nav_host)
                .navigate(ActionOnlyNavDirections(R.id.action_global_my_store_setting))
        }
    }
}
