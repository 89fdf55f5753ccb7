/*
 * Supplies three tutorial pages to a ViewPager2, each a TutorialPageFragment built with its
 * drawable.
 */
package tutorial

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import jp.lantelix.R

class TutorialPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Position 0, and any position other than 1 or 2, gets tutorial_1.
        val imageResId = when(position) {
            1 -> R.drawable.tutorial_2
            2 -> R.drawable.tutorial_3
            else -> R.drawable.tutorial_1
        }

        return TutorialPageFragment(imageResId)
    }
}
