/*
 * View holder for the history list footer that keeps the page-click callback PagingBindRunnable
 * passes to the paging layout.
 */
package app.cards

import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import jp.lantelix.R

class PointHistoryFooterAdapter(
    parent: RecyclerView, val onClickPagination: (page: Int) -> Unit
) : BaseViewHolder<PointHistoryView>(parent, R.layout.item_point_history_footer)
