/*
 * Acts as a keyword callback: copies the header search field's text into the view model's
 * keySearch and refilters the shown rows through updateItemList.
 */
package app.flyer.pricelist

import jp.lantelix.databinding.PageFlyerLimitedPriceBinding
import jp.lantelix.pages.flyer.limitedprice.LimitedPriceFragment

class KeywordChangeHandler(
    private val fragment: LimitedPriceFragment,
    private val binding: PageFlyerLimitedPriceBinding
) : (String)->Unit {
    override fun invoke(keyword: String) {
        fragment.viewModel.apply {
            keySearch = binding.headerBinding.searchEditText.text.toString()
            updateItemList()
        }}
}
