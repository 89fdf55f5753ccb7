package app.cards

import androidx.recyclerview.widget.RecyclerView
import jp.lantelix.R
import app.base.BaseViewHolder

/**
 * 何もないときに表示するView's Holder
 */
class PointHistoryEmptyViewHolder(parent: RecyclerView) :
    BaseViewHolder<PointHistoryView>(parent, R.layout.item_point_history_empty) {
}
