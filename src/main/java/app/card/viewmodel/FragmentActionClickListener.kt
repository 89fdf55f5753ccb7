/*
 * Dispatches clicks by action code. Action 0 shows the card issue dialog from the card screen, and
 * actions 1 and 2 close the store selection screen and the memo screen. Any other value reloads
 * the point history. The held fragment is cast to the type each branch expects.
 */
package app.card.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.cardissue.CardIssueFragment
import jp.lantelix.pages.card.CardFragment
import jp.lantelix.pages.flyer.flyerlist.SelectMyStoreFragment
import app.memo.MemoFragment
import app.cards.CardLoadTask
import app.cards.PointHistoryFragment
import kotlinx.coroutines.launch

internal class FragmentActionClickListener(
    private val fragment: Fragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val self = fragment as CardFragment
                CardIssueFragment().show(self.parentFragmentManager, CardIssueFragment.TAG)
            }

            1 -> {
                val self = fragment as SelectMyStoreFragment
                self.dismiss()
            }

            2 -> {
                val self = fragment as MemoFragment
                self.dismiss()
            }

            else -> {
                val self = fragment as PointHistoryFragment

                val viewModel = self.viewModelProvider
                // Loading is set before the coroutine starts, so the flag is already true when
                // CardLoadTask begins in the view model's scope.
                viewModel.loading.value = true
                viewModel.viewModelScope.launch { CardLoadTask(viewModel, 1).load() }
            }
        }
    }
}
