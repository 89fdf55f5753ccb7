/*
 * Reacts to every navigation change by showing or hiding the footer. If the destination's
 * arguments carry isHideFooter = true, the first footer view and the navigation bar are hidden;
 * otherwise both are shown. The footer controller then gets the destination's displayName to
 * update its tab icons.
 */
package app.entrypoint2

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import jp.lantelix.databinding.NavigationHolder
import jp.lantelix.databinding.ViewBundle
import jp.lantelix.entrypoint.EntrypointActivity

class NavDestinationListener(
    private val activity: EntrypointActivity,
    private val binding: NavigationHolder
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController, navigation: NavDestination, arguments: Bundle?
    ) {
        val msg = "Next destination: ${navigation.displayName}"

        // A null bundle and a missing key both give false, so the footer is shown by default.
        val isHideFooter =
            if (arguments != null) arguments.getBoolean("isHideFooter") else false
        val footerCtrl = activity.overlayFooterController
        when (isHideFooter) {
            true -> {
                (binding.content as ViewBundle).first.visibility = View.GONE
                binding.navigationView.visibility = View.GONE
            }

            false -> {
                (binding.content as ViewBundle).first.visibility = View.VISIBLE
                binding.navigationView.visibility = View.VISIBLE
                footerCtrl.updateTabIcons(navigation.displayName)
            }
        }
        footerCtrl.updateTabIcons(navigation.displayName)
    }
}
