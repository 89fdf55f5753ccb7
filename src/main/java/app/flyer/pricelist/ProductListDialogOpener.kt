/*
 * On a view click, shows the category selection dialog seeded with the current categoryCode; the
 * chosen code is stored in the view model and limited prices are reloaded.
 */
package app.flyer.pricelist

import android.view.View
import jp.lantelix.pages.flyer.limitedprice.LimitedPriceFragment
import jp.lantelix.pages.flyer.productlist.SelectCategoryFragment

class ProductListDialogOpener(
    private val fragment: LimitedPriceFragment
) : (View)->Unit {
    override fun invoke(view: View) {
        // Opens only when childFragmentManager holds no fragment with the dialog's tag.
        if (fragment.childFragmentManager.findFragmentByTag(SelectCategoryFragment.TAG) == null) {
            SelectCategoryFragment.Factory.newInstance(
                fragment.viewModel.categoryCode,
                "FROM_LIMITED_PRICE",
                {
                    fragment.viewModel.categoryCode =it
                    fragment.viewModel.loadLimitedPrices()
                }).show(fragment.parentFragmentManager,
                SelectCategoryFragment.TAG)

        }
    }
}
