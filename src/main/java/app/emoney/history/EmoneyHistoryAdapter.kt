/*
 * Binds a flat list of history rows to a RecyclerView by mapping each row's typeIndex to one of
 * four view types, and each view type to a holder class. Only header and item holders get data;
 * empty and footer rows show their layouts as inflated. Callers fill items and then notify the
 * adapter themselves.
 */
package app.emoney.history

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.handler.DateFormatter
import app.model.ItemPosition
import app.base.BaseViewHolder
import app.ui.setTextColorRes
import androidx.core.view.isVisible

import jp.lantelix.MainApplication
import jp.lantelix.R
import jp.lantelix.databinding.ItemEmoneyHistoryBinding
import jp.lantelix.databinding.ItemEmoneyHistoryHeaderBinding

class EmoneyHistoryAdapter : RecyclerView.Adapter<BaseViewHolder<EmoneyHistoryView>>() {

    /**
     * Mutable backing list read by count, type and bind; edits are not announced, so whoever
     * changes it must call a notify method.
     */
    val items = arrayListOf<EmoneyHistoryView>()

    // View types: 1 header, 2 history item, 3 empty, 4 footer
    override fun getItemViewType(position: Int): Int = when (items[position].typeIndex) {
        ItemPosition.HEADER -> 1
        ItemPosition.FOOTER -> 4
        ItemPosition.EMPTY -> 3
        else -> 2
    }

    /**
     * Each view type that getItemViewType returns has a holder here; any other number throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : BaseViewHolder<EmoneyHistoryView> = when (viewType) {
        1 -> HeaderHistoryViewHolder(parent)
        2 -> ItemHistoryViewHolder(parent)
        3 -> EmptyHistoryViewHolder(parent)
        4 -> FooterHistoryViewHolder(parent)
        else -> throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: BaseViewHolder<EmoneyHistoryView>,
        position: Int) {

        val item = items[position]
        if (holder is HeaderHistoryViewHolder) {
            with(ItemEmoneyHistoryHeaderBinding.bind(holder.itemView)) {
                // Groups thousands by the default locale, so a balance of 12345 shows as 12,345.
                textviewBelcPayBalance.text = String.format("%,d", item.balance)
                textviewExpiresDate.text =
                    if (item.expiresDate.isEmpty())
                        String.format(MainApplication.getApplicationContext()
                            .getString(R.string.emoney_history_item_header_effective_date_time),
                            "----/--/--")
                    else String.format(MainApplication.getApplicationContext()
                        .getString(R.string.emoney_history_item_header_effective_date_time),
                        DateFormatter.dashToSlashDate(item.expiresDate))

            }
        } else if (holder is ItemHistoryViewHolder) {
            with(ItemEmoneyHistoryBinding.bind(holder.itemView)) {
                // The background follows the row's place in its group: first, last, a lone row, or
                // any row in between.
                val drawable = when (item.typeIndex) {
                    ItemPosition.FIRST -> R.drawable.bg_item_history_first
                    ItemPosition.LAST -> R.drawable.bg_item_history_last
                    ItemPosition.ONE -> R.drawable.bg_item_history_one
                    else -> R.drawable.bg_item_history
                }
                linearLayoutItemEmoneyHistory.setBackgroundResource(drawable)
                // The divider is hidden for LAST and ONE rows and shown for every other item row.
                viewDecoration.isVisible =
                    item.typeIndex != ItemPosition.LAST && item.typeIndex != ItemPosition.ONE

                textviewDate.text =
                    String.format(MainApplication.getApplicationContext()
                        .getString(R.string.emoney_history_item_date),
                        DateFormatter.dashToSlashDate(item.tradeDate))
                textviewStoreName.text = item.storeName

                // Only the exact kind "payment" gets a plus sign and pink; any other kind with
                // value 500 shows as -500 in blue.
                val isPayment = item.tradeKind == "payment"
                val colorId = if (isPayment) R.color.app_main_pink else R.color.app_main_blue
                textviewBelcPayBalance.text =
                    if (isPayment) "+%,d".format(item.tradeValue)
                    else "-%,d".format(item.tradeValue)

                textviewBelcPayBalance.setTextColorRes(colorId)
                textviewMoneyUnit.setTextColorRes(colorId)
                val campaignValue = item.campaignValue
                textviewCampaignGrants.visibility =
                    if (campaignValue != null && campaignValue != 0) View.VISIBLE else View.GONE
                // The text is set even when the label is hidden for a null or zero value.
                textviewCampaignGrants.text = String.format(MainApplication.getApplicationContext()
                    .getString(R.string.emoney_history_item_content_campaign_grants), campaignValue)
            }
        } else if (holder !is EmptyHistoryViewHolder && holder !is FooterHistoryViewHolder) {
            // Any holder outside the four known classes throws here.
            throw IllegalArgumentException()
        }
    }

}
