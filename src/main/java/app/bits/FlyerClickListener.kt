package app.bits

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import jp.lantelix.R
import jp.lantelix.pages.flyer.FlyerFragment
import tabs.FlyerTabs

class FlyerClickListener(private val flyerFragment: FlyerFragment, private val position: Int) :
    View.OnClickListener {
        override fun onClick(v: View?) {
            // Select the tab for this position, then show its page in the flyer container
            flyerFragment.selectTab(BitMatcher.findMatch(position))
            val tab = BitMatcher.findMatch(position)
            // Order must match the index FlyerTabs.idOf(tab) yields for each tab; reordering either side
            // opens the wrong page.
            val actions = listOf<NavDirections>(
                ActionOnlyNavDirections(R.id.action_to_flyer_list),
                ActionOnlyNavDirections(R.id.action_to_product_list),
                ActionOnlyNavDirections(R.id.action_to_bonus_point),
                ActionOnlyNavDirections(R.id.action_to_limited_price),
                ActionOnlyNavDirections(R.id.action_to_calender)
            )
            // A detached fragment has no activity, so the tab is still selected but nothing
            // navigates.
            flyerFragment.activity?.let { activity ->
                Navigation
                    .findNavController(activity, R.id.container_flyer)
                    .navigate(actions[FlyerTabs.idOf(tab)]
                        )}
        }
}
