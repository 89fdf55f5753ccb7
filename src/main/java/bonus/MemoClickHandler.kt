/*
 * Launches the memo load for the tapped text in the view model's scope, so the load is cancelled
 * if that view model is cleared first.
 */
package bonus

import androidx.lifecycle.viewModelScope
import app.memo.main.MemoDateLoader
import jp.lantelix.pages.flyer.bonuspoint.BonusPointFragment
import kotlinx.coroutines.launch

/**
 * Adds the tapped bonus-point product's text to today's memo folder.
 */
class MemoClickHandler(private val fragment: BonusPointFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.viewModel.viewModelScope.launch { MemoDateLoader(fragment.viewModel, text).load() }
    }
}
