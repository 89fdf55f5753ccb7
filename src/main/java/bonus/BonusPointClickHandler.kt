/*
 * Click action for the store label, implemented as a no-argument function. It reads the folders
 * and selected index from the fragment's viewModel. With no folders it navigates the activity's
 * nav host to the my-store setting; otherwise it opens SelectMyStoreFragment on the parent
 * fragment manager.
 */
package bonus

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import jp.lantelix.R
import jp.lantelix.pages.flyer.bonuspoint.BonusPointFragment
import jp.lantelix.pages.flyer.flyerlist.SelectMyStoreFragment

/**
 * The store label of the bonus-point list: the store picker, or the my-store setting when no store
 * is registered.
 */
class BonusPointClickHandler(private val fragment: BonusPointFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        if (viewModel.folders.isEmpty()) {
            // If the fragment is no longer attached to an activity, the click does nothing.
            fragment.activity?.let {
                Navigation.findNavController(it, R.id.entrypoint_nav_host)
                    .navigate(ActionOnlyNavDirections(R.id.action_global_my_store_setting))
            }
        } else if (fragment.childFragmentManager.findFragmentByTag(SelectMyStoreFragment.TAG) == null) {
            SelectMyStoreFragment.Factory.newInstance(
                fragment, fragment.myStoreRequestCode, viewModel.folders, viewModel.selectedIndex, "TYPE_FROM_BONUS_POINT"
            ).show(fragment.parentFragmentManager, SelectMyStoreFragment.TAG)
        }
    }
}
