package app.card.viewmodel

import android.view.View
import androidx.appcompat.widget.m_2
import androidx.fragment.app.Fragment
import app.cardissue.CardIssueFragment
import jp.lantelix.pages.card.CardFragment
import jp.lantelix.pages.flyer.flyerlist.SelectMyStoreFragment
import app.memo.MemoFragment
import app.cards.CardLoadTask
import app.cards.CardViewModel
import app.cards.PointHistoryFragment
import androidx.lifecycle.viewModelScope

/**
 * Action 0 expects CardFragment, 1 SelectMyStoreFragment, 2 MemoFragment, and any other value
 * PointHistoryFragment.
 */
internal class FragmentActionClickListener(
    private val action: Int,
    private val fragment: Fragment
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

                val viewModel = self.viewModelProvider.value as CardViewModel
                // Loading is flagged before the reload task is launched in the view model's scope,
                // so the indicator is already set when the task runs.
                viewModel.loading.j(true)
                m_2.h(viewModel.viewModelScope, null, CardLoadTask(viewModel, 1, null), 3)
            }
        }
    }
}
