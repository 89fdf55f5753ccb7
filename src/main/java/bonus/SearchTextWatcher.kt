/*
 * Filters the already-loaded bonus-point items again each time the search text changes.
 */
package bonus

import jp.lantelix.databinding.RecyclerBinding
import jp.lantelix.pages.flyer.bonuspoint.BonusPointFragment

/**
 * Filters the loaded bonus-point items by the search field's text; nothing is fetched.
 */
class SearchTextWatcher(
    private val fragment: BonusPointFragment,
    private val binding: RecyclerBinding,
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.viewModel.apply {
            searchQuery = binding.flyerSearchBinding.searchEditText.text.toString()
            // rebuildItems runs after searchQuery is assigned, so the rebuilt list already uses
            // the new query.
            rebuildItems()
        }
    }
}
