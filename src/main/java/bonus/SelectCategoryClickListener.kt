/*
 * Opens the category picker for the bonus-point screen. The picked value becomes the view model's
 * accountId before the list reloads.
 */
package bonus

import android.view.View
import jp.lantelix.pages.flyer.bonuspoint.BonusPointFragment
import jp.lantelix.pages.flyer.productlist.SelectCategoryFragment

/**
 * Opens the category sheet; the picked category reloads the bonus-point list.
 */
class SelectCategoryClickListener(private val fragment: BonusPointFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The tag lookup keeps repeated taps from opening a second picker.
        if (fragment.childFragmentManager.findFragmentByTag(SelectCategoryFragment.TAG) == null) {
            SelectCategoryFragment.Factory.newInstance(fragment.viewModel.accountId, "TYPE_FROM_BONUS_POINT") {
                fragment.viewModel.accountId = it
                // refresh comes after the assignment, so the reload uses the newly picked
                // accountId.
                fragment.viewModel.refresh()
            }.show(fragment.parentFragmentManager, SelectCategoryFragment.TAG)
        }
    }
}
