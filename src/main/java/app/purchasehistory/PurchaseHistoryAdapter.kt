/*
 * Shows the purchase history as a list with header, item, empty and footer rows, each chosen by
 * the typeIndex of its PurchaseHistoryView. getItemViewType maps typeIndex to a number,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it by holder class.
 * These three methods must use the same numbers 1–4. Item rows send detail clicks to
 * onClickGoToDetail. The footer sends page clicks to onClickPagination.
 */
package app.purchasehistory

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.handler.DateFormatter
import app.ui.setOnSafeClickListener
import app.ui.setVisible
import app.base.BaseViewHolder
import jp.lantelix.databinding.PurchaseHeaderBinding
import jp.lantelix.databinding.PurchaseHistoryItemBinding
import jp.lantelix.databinding.PagingBinding
import jp.lantelix.MainApplication
import jp.lantelix.R
import app.model.ItemPosition

import java.text.NumberFormat
import java.util.ArrayList

/**
 * 購入履歴一覧のAdapter
 */
class PurchaseHistoryAdapter(
    private val onClickPagination: (Int) -> Unit,
    private val onClickGoToDetail: (PurchaseHistoryView) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<PurchaseHistoryView>>() {

    /**
     * Callers fill and reorder this list. List order is the display order, and the adapter never
     * sends change notifications itself.
     */
    val purchaseHistoryViews = ArrayList<PurchaseHistoryView>()

    /**
     * NORMAL, FIRST, LAST, ONE and any other unmatched typeIndex all fall to 2, so they share the
     * item row holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (purchaseHistoryViews[position].typeIndex) {
            ItemPosition.HEADER -> 1

            ItemPosition.EMPTY -> 3

            ItemPosition.FOOTER -> 4

            else -> 2
        }
    }

    /**
     * Each holder constructor takes a RecyclerView, so the cast throws ClassCastException for any
     * other parent. Unknown numbers throw, so a new type must be added here and in
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PurchaseHistoryView> {
        return when (viewType) {
            1 -> PurchaseHistoryHeaderHolder(parent as RecyclerView)
            2 -> PurchaseHistoryViewHolder(parent as RecyclerView, onClickGoToDetail)
            3 -> EmptyViewHolder(parent as RecyclerView)
            4 -> FooterViewHolder(parent as RecyclerView, onClickPagination)
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    override fun getItemCount() = purchaseHistoryViews.size

    /**
     * The holder class matches the row's typeIndex because onCreateViewHolder chose it from
     * getItemViewType for the same position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<PurchaseHistoryView>, position: Int) {
        holder.apply {
            val model = purchaseHistoryViews[position]
            when (this) {
                is PurchaseHistoryHeaderHolder -> {
                    // ViewBinding
                    val binding = PurchaseHeaderBinding.bind(itemView)

                    // When the total is 0 the block is only hidden, so a recycled holder may keep
                    // old text that stays out of sight.
                    binding.constraintLayoutTotalPurchaseHistory.setVisible(
                        model.totalPurchaseHistory != 0
                    )
                    if (model.totalPurchaseHistory != 0) {
                        // 履歴が0件ではない時のみ、要素をセットする
                        binding.textviewTotalPurchaseHistory.text = String.format(
                            MainApplication.getApplicationContext()
                                .getString(R.string.point_history_item_header_all_title),
                            model.totalPurchaseHistory
                        )
                        binding.textviewUpdateTime.text = String.format(
                            MainApplication.getApplicationContext()
                                .getString(R.string.point_history_item_header_update_time),
                            model.dateTime
                        )
                    }
                }
                is PurchaseHistoryViewHolder -> {
                    // ViewBinding
                    val itemBinding = PurchaseHistoryItemBinding.bind(itemView)

                    val receiptNo = model.receiptNo
                    val totalAmount = model.totalAmount
                    val point = model.point

                    itemBinding.apply {
                        // Background
                        linearLayoutItemPurchaseHistory.setBackgroundResource(
                            when (model.typeIndex) {
                                // The drawable depends on where the row sits in its group: first,
                                // last or middle. ONE and any other value get the single-row
                                // background.
                                ItemPosition.NORMAL -> R.drawable.bg_item_history
                                ItemPosition.FIRST -> R.drawable.bg_item_history_first
                                ItemPosition.LAST -> R.drawable.bg_item_history_last
                                else -> R.drawable.bg_item_history_one
                            }
                        )

                        // 最後のアイテムのみ"ViewSeparator"部分を非表示にする
                        viewDecoration.setVisible(
                            model.typeIndex != ItemPosition.LAST
                                    && model.typeIndex != ItemPosition.ONE
                        )

                        // 1.来店日付と時刻
                        val formatDate = DateFormatter.compactToSlashDate(model.date)
                        // For example "153045" loses its last two characters and becomes "1530".
                        val dateDisplay =
                            StringBuilder(model.dateTime.dropLast(2)) // "2000" // last 2 digit
                        // insert(2) needs at least two characters left after the drop. Without
                        // this check, a 3-character value such as "123" leaves "1", and the insert
                        // would throw StringIndexOutOfBoundsException. Shorter values are shown
                        // without a colon.
                        if (model.dateTime.length >= 4) {
                            dateDisplay.insert(2, ":") // "20:00"
                        }

                        // The resource string takes the slash date first and then the time, in
                        // that order.
                        val dateTime = String.format(
                            MainApplication.getApplicationContext()
                                .getString(R.string.point_history_item_date_time),
                            formatDate, dateDisplay
                        )
                        textviewDateTime.text = dateTime

                        // 2.店舗名
                        textviewStoreName.text = model.storeName

                        // 3.購入タイプ
                        textviewPurchaseType.text = model.purchaseType

                        // 4.領収書ナンバー
                        val receiptNoFormatText =
                            MainApplication.getApplicationContext().getString(R.string.point_history_item_receipt_no)
                        // receiptNo goes into the resource string unchanged.
                        val receiptCodeFormat =
                            String.format(receiptNoFormatText, receiptNo)
                        textviewReceiptNo.text = receiptCodeFormat
                        // 5.自動整形された合計金額
                        val textFormatTotalAmount =
                            MainApplication.getApplicationContext().getString(R.string.purchase_history_item_total_amount_content)
                        // NumberFormat.getInstance() uses the default locale, so in an English or
                        // Japanese locale 12345 becomes "12,345" before it goes into the resource
                        // string.
                        val totalAmountFormat =
                            String.format(
                                textFormatTotalAmount, NumberFormat.getInstance().format(
                                    totalAmount
                                )
                            )
                        textViewTotalAmount.text = totalAmountFormat

                        // 6.獲得ポイント
                        val textFormatPoint =
                            MainApplication.getApplicationContext().getString(R.string.purchase_history_item_points_earned_content)
                        // The points value goes in as is, with no grouping, unlike the total
                        // amount.
                        val pointFormat =
                            String.format(textFormatPoint, point)
                        textViewPointsEarned.text = pointFormat

                        // Click >>>>>>>>>>>>>>>>>>>
                        buttonGoToPurchaseHistoryDetail.setOnSafeClickListener {
                            // The lambda captures this bind's model, and rebinding the recycled
                            // row replaces the listener. A click therefore always reports the
                            // row's current item.
                            onClickGoToDetail(model)
                        }
                    }
                }
                is EmptyViewHolder -> {/* Do Nothing */
                }
                is FooterViewHolder -> {
                    // ViewBinding
                    val itemBinding = PagingBinding.bind(itemView)

                    itemBinding.pagingLayout.run {
                        // post runs setPagination later on the view's message queue, after the
                        // current bind and layout pass, with this row's page count and page.
                        post {
                            // The page click goes to the adapter's constructor callback, not to
                            // the callback stored in FooterViewHolder. numberPaging and
                            // pageSelected come from the footer row's model.
                            setPagination(
                                pageCount = model.numberPaging,
                                currentPage = model.pageSelected,
                                onClickPagination = { page: Int ->
                                    onClickPagination(page)
                                }
                            )
                        }
                    }
                }
                else -> {
                    // Reached only by a holder of some other class, which onCreateViewHolder never
                    // creates.
                    throw IllegalArgumentException()
                }
            }
        }
    }
}
