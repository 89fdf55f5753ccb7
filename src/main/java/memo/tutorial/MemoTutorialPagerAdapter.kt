/*
 * Supplies the five tutorial pages to the dialog's ViewPager2, one image fragment per position.
 */
package memo.tutorial

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.lantelix.R

class MemoTutorialPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    private val tutorialImages = listOf(
        R.drawable.memo_tutorial_1,
        R.drawable.memo_tutorial_2,
        R.drawable.memo_tutorial_3,
        R.drawable.memo_tutorial_4,
        R.drawable.memo_tutorial_5
    )

    override fun getItemCount(): Int {
        // Five entries, so positions 0–4 match the dialog's page callback.
        return tutorialImages.size
    }

    override fun createFragment(position: Int): Fragment {
        // Positions 0–4 map to the same list index. Any other position falls back to the first
        // image instead of throwing.
        val imageResId = when (position) {
            0 -> tutorialImages[0]
            1 -> tutorialImages[1]
            2 -> tutorialImages[2]
            3 -> tutorialImages[3]
            4 -> tutorialImages[4]
            else -> tutorialImages[0]
        }
        return MemoTutorialPageFragment(imageResId)
    }
}
