/*
 * Holds one calendar row: a store's day with up to five event texts and colors, flags, and a row
 * type. Its methods parse the compact date string, once to choose a weekday text color and once to
 * split the formatted day label into two parts.
 */
package app.calendar

import app.handler.DateFormatter
import app.model.ItemPosition
import jp.lantelix.R
import java.text.ParseException
import java.util.Calendar

data class FlyerEventCalendarListItem(
    val storeCode: String = "",
    val eventDatetime: String = "",
    val importantDayFlg: Int = 0,
    val event1: String? = null,
    val color1: String? = null,
    val event2: String? = null,
    val color2: String? = null,
    val event3: String? = null,
    val color3: String? = null,
    val event4: String? = null,
    val color4: String? = null,
    val event5: String? = null,
    val color5: String? = null,
    val eveningMarketHoldingFlg: Int = 0,
    val typeIndex: ItemPosition = ItemPosition.NORMAL
) {
    fun getDayOfWeekColor(): Int {
        // An unparsable date yields null, which gets the black color, as weekdays do.
        return when (try {
            val date = DateFormatter.compactDateFormat.parse(eventDatetime)
            date?.let { Calendar.getInstance().apply { time = it }.get(Calendar.DAY_OF_WEEK) }
        } catch (e: ParseException) {
            null
        }) {
            Calendar.SATURDAY -> R.color.app_text_blue
            Calendar.SUNDAY -> R.color.app_main_red
            else -> R.color.app_text_black
        }
    }

    fun getDateParts(): Pair<String, String> {
        return try {
            val formattedDate = try {
                // When parse returns null, the empty string is formatted instead, which throws and
                // reaches the outer catch.
                val parsed: Any = DateFormatter.compactDateFormat.parse(eventDatetime) ?: ""
                DateFormatter.dayWeekFormat.format(parsed)
            } catch (e: ParseException) {
                "--/--"
            }
            // This is the first two characters and the last one; the fallback "--/--" gives "--"
            // and "-".
            Pair(formattedDate.take(2), formattedDate.takeLast(1))
        } catch (e: Exception) {
            // Any failure other than a parse error, such as formatting a non-date, gives two empty
            // strings.
            Pair("", "")
        }
    }
}
