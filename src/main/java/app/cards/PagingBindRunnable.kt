/*
 * Runnable that hands a history row's page count and selected page, plus the footer's page-click
 * callback, to the paging layout.
 */
package app.cards

import jp.lantelix.databinding.PagingBinding

class PagingBindRunnable(
    val binding: PagingBinding,
    val model: PointHistoryView, val owner: PointHistoryFooterAdapter
) : Runnable {
    override fun run() {
        binding.pagingLayout.setPagination(
            model.numberPaging,
            model.pageSelected,
            owner.onClickPagination
        )
    }

}
