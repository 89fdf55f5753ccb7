/*
 * Holds one limited-price product row for the list screen. Every field has an empty, zero or
 * NORMAL default, so a row can be built from only some values. formatDateRange turns the start and
 * end dates into display text using string resources read from the application context.
 */
package app.flyer.pricelist

import app.handler.DateFormatter
import app.model.ItemPosition
import jp.lantelix.MainApplication
import jp.lantelix.R

data class FlyerLimitedPriceListItem(
    val storeCode: String = "",
    val productCode: String = "",
    val productName: String = "",
    val janCode: String = "",
    val categoryCode: String = "",
    val standard: String = "",
    val manufacturerName: String = "",
    val productImageUrl: String = "",
    val productSmallImageUrl: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val price: Int = 0,
    val taxPrice: Int = 0,
    val shelfAllocation: String = "",
    val taxType: Int = 0,
    val taxRate: Double = 0.0,
    val typeIndex: ItemPosition = ItemPosition.NORMAL,
    val storeName: String = ""
) {
    fun formatDateRange(): String {
        val end = endDate
        // The two-date template is used only when an end date exists and differs from the start
        // date. If the end is empty or equal to the start, the single-date template shows only the
        // start date.
        return if (end.isNotEmpty() && startDate != end) {
            String.format(
                MainApplication.getApplicationContext().getString(R.string.flyer_product_list_item_date_time_flyer),
                DateFormatter.formatMonthDay(startDate),
                DateFormatter.formatMonthDay(end)
            )
        } else {
            String.format(
                MainApplication.getApplicationContext().getString(R.string.flyer_product_list_item_date_time_flyer_limited),
                DateFormatter.formatMonthDay(startDate)
            )
        }
    }
}
