/*
 * View holder that inflates the layout of one point history entry.
 */
package app.cards

import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import jp.lantelix.R

class PointHistoryItemAdapter(parent: RecyclerView) :
    BaseViewHolder<PointHistoryView>(parent, R.layout.item_point_history)
