/*
 * View holder that inflates the point history header layout for a PointHistoryView row.
 */
package app.cards

import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import jp.lantelix.R

class PointHistoryHeaderAdapter(parent: RecyclerView) :
    BaseViewHolder<PointHistoryView>(parent, R.layout.item_point_history_header)
