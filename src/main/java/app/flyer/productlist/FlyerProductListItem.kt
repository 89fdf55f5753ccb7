/*
 * Holds one flyer product entry and builds the text for its date period. Every field defaults to
 * an empty string, zero or ItemPosition.NORMAL. Because it is a data class, equality compares
 * every constructor property, including storeName and typeIndex. formatDatePeriod picks one of two
 * string resources and fills it with month-day text from DateFormatter.
 */
package app.flyer.productlist

import app.handler.DateFormatter
import app.model.ItemPosition
import jp.lantelix.MainApplication
import jp.lantelix.R

data class FlyerProductListItem(
    // 共通項目
    val storeCode: String = "",
    val productCode: String = "",
    val productName: String = "",
    val janCode: String = "",
    val categoryCode: String = "",
    val standard: String = "",
    val manufacturerName: String = "",
    val limitedComment1: String = "",
    val limitedComment2: String = "",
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

    //　店舗名
    val storeName: String = ""
) {
    fun formatDatePeriod(): String {
        // When endDate is empty or equal to startDate, only the start date is formatted into the
        // single-date resource. Otherwise both dates fill the range resource, start date first.
        return if (endDate.isEmpty() || startDate == endDate) {
            String.format(
                MainApplication.getApplicationContext().getString(R.string.flyer_product_list_item_date_time_flyer_limited),
                DateFormatter.formatMonthDay(startDate),
            )
        } else {
            String.format(
                MainApplication.getApplicationContext().getString(R.string.flyer_product_list_item_date_time_flyer),
                DateFormatter.formatMonthDay(startDate),
                DateFormatter.formatMonthDay(endDate),
            )
        }
    }
}
