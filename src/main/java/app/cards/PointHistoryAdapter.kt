/*
 * Shows a point history list with four row kinds: a points header, history rows, an empty
 * placeholder and a paging footer. getItemViewType maps each entry's typeIndex to a code from 1 to
 * 4, onCreateViewHolder maps the code to a holder class, and onBindViewHolder binds by that class,
 * so all three must stay in step. Rows come only from items, which the adapter reads but never
 * changes.
 */
package app.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.handler.DateFormatter
import app.handler.AppStringsKt.getString
import app.model.ItemPosition
import androidx.core.view.isVisible
import jp.lantelix.databinding.ItemPointHistoryBinding
import jp.lantelix.databinding.ItemPointHistoryTotalBinding
import jp.lantelix.MainApplication
import jp.lantelix.R
import jp.lantelix.databinding.PagingBinding
import app.base.BaseViewHolder

/**
 * ポイント履歴のリストを表示するAdapter
 */
class PointHistoryAdapter(onClickPagination: (Int) -> Unit) :
    RecyclerView.Adapter<BaseViewHolder<PointHistoryView>>() {

    /**
     * Handed to each footer holder when it is created; the adapter never calls it itself.
     */
    val onPaginationClick = onClickPagination

    /**
     * Public and mutable; changes reach the screen only after the caller sends the matching
     * RecyclerView notify call.
     */
    val items: ArrayList<PointHistoryView> = ArrayList()

    /**
     * HEADER, EMPTY and FOOTER get codes 1, 3 and 4; every other typeIndex, such as LAST or ONE,
     * is a history row with code 2.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].typeIndex) {
        ItemPosition.HEADER -> 1
        ItemPosition.EMPTY -> 3
        ItemPosition.FOOTER -> 4
        else -> 2
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder<PointHistoryView>, position: Int) {
        val target = holder
        val item = items[position]
        // Branches on the holder's class, not on the entry's typeIndex; a holder of any other
        // class throws IllegalArgumentException.
        when (target) {
            is PointHistoryHeaderAdapter -> {
                val binding = ItemPointHistoryTotalBinding.bind(target.itemView)
                binding.apply {
                    val totalPoint = String.format(
                        MainApplication.getApplicationContext().getString(R.string.point_history_item_header_content_possession_points),
                        item.totalPoint
                    )
                    textviewPossessionPoints.text = totalPoint
                    // With a history total of 0 the update time and total texts are not set and
                    // their container is hidden, so a recycled header may still hold old text that
                    // stays out of sight.
                    val isHistoryNonEmpty = item.totalPointHistory != 0
                    if (isHistoryNonEmpty) {
                        val updateTime = String.format(
                            MainApplication.getApplicationContext().getString(R.string.point_history_item_header_update_time),
                            item.dateTime
                        )
                        textviewUpdateTime.text = updateTime
                        val totalPointHistory = String.format(
                            MainApplication.getApplicationContext().getString(R.string.point_history_item_header_all_title),
                            item.totalPointHistory
                        )
                        textviewTotalPointHistory.text = totalPointHistory
                    }
                    constraintLayoutTotalPointHistory.isVisible = isHistoryNonEmpty
                }
            }
            is PointHistoryItemAdapter -> {
                val binding = ItemPointHistoryBinding.bind(target.itemView)
                binding.apply {
                    // Chooses by ordinal, the constant's place in ItemPosition: ordinals 0, 4 and
                    // 5 get the plain, first and last drawables, and any other gets the single-row
                    // one.
                    linearLayoutItemPointHistory.setBackgroundResource(
                        when (item.typeIndex.ordinal) {
                            0 -> R.drawable.bg_item_history
                            4 -> R.drawable.bg_item_history_first
                            5 -> R.drawable.bg_item_history_last
                            else -> R.drawable.bg_item_history_one
                        }
                    )
                    // Set on every bind, hidden for LAST and ONE and shown otherwise, so a
                    // recycled holder never keeps a stale state.
                    viewDecoration.isVisible =
                        !(item.typeIndex == ItemPosition.LAST || item.typeIndex == ItemPosition.ONE)
                    val date = DateFormatter.compactToSlashDate(item.date)
                    // 末尾2桁を除き、4桁以上なら先頭2桁の後に ':' を入れる
                    val time = StringBuilder()
                    // For example "123456" drops to "1234" and becomes "12:34"; the check reads
                    // the untrimmed length, so four or more characters leave at least two and
                    // insert(2) stays in range.
                    time.append(item.dateTime.dropLast(2))
                    if (item.dateTime.length >= 4) {
                        time.insert(2, ":")
                    }
                    val bindDateTime =
                        String.format(getString(R.string.point_history_item_date_time), date, time)
                    textviewDateTimePoint.text = bindDateTime
                    textviewStoreName.text = item.storeName
                    val bindTotalPoint = String.format(
                        getString(R.string.point_history_item_header_content_possession_points),
                        item.totalPoint
                    )
                    textviewTotalPoint.text = bindTotalPoint
                    val bindReceiptNo =
                        String.format(getString(R.string.point_history_item_receipt_no), item.receiptNo)
                    textviewReceiptNo.text = bindReceiptNo
                    val bindNormalPoint = String.format(
                        getString(R.string.point_history_item_content_possession_points),
                        item.normalPoint
                    )
                    textviewPointNormal.text = bindNormalPoint
                    val bindBonusPoint = String.format(
                        getString(R.string.point_history_item_content_possession_points),
                        item.bonusPoint
                    )
                    textviewBonusPoint.text = bindBonusPoint
                }
            }
            is PointHistoryEmptyViewHolder -> {}
            is PointHistoryFooterAdapter -> {
                val binding = PagingBinding.bind(target.itemView)

                // Posting defers PagingBindRunnable to a later turn of the main thread's message
                // queue, after this bind call has returned.
                binding.pagingLayout.post(PagingBindRunnable(binding, item, target))
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PointHistoryView> {
        // RecyclerView passes itself as parent, so the cast holds; each holder is given the
        // RecyclerView.
        val recyclerView = parent as RecyclerView
        return when (viewType) {
            1 -> PointHistoryHeaderAdapter(recyclerView)
            2 -> PointHistoryItemAdapter(recyclerView)
            3 -> PointHistoryEmptyViewHolder(recyclerView)
            4 -> PointHistoryFooterAdapter(recyclerView, onPaginationClick)
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }
}
