package app.entrypoint2

import android.os.Bundle
import android.view.View
import jp.lantelix.databinding.NavigationHolder
import jp.lantelix.entrypoint.EntrypointActivity

class NavDestinationListener(
    private val activity: EntrypointActivity,
    private val binding: NavigationHolder
) : j1.m_2.b_2 {
    override fun a(
        controller: j1.m_2, navigation: j1.x_2, arguments: Bundle?
    ) {
        val msg = "Next destination: ${navigation.e()}"

        // A missing arguments bundle and a missing key both leave the footer shown.
        val isHideFooter =
            if (arguments != null) arguments.getBoolean("isHideFooter") else false
        val footerCtrl = activity.overlayFooterController
        when (isHideFooter) {
            true -> {
                binding.pool.first.visibility = View.GONE
                binding.navigationView.visibility = View.GONE
            }

            false -> {
                binding.pool.first.visibility = View.VISIBLE
                binding.navigationView.visibility = View.VISIBLE
                footerCtrl.updateTabIcons(navigation.e())
            }
        }
        // This runs in both branches, so the tab icons follow the destination even while the
        // footer is hidden.
        footerCtrl.updateTabIcons(navigation.e())
    }
}
