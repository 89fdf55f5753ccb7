/*
 * Shared SimpleDateFormat instances, all using Locale.JAPAN, plus three helpers that re-parse a
 * date string from one pattern into another. On a parse failure, each helper returns a dash
 * placeholder instead of throwing.
 */
package app.handler

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatter {
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
    val slashDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN)
    val isoDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.JAPAN)
    val slashDateTimeFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN)
    val compactDateFormat = SimpleDateFormat("yyyyMMdd", Locale.JAPAN)
    val monthDayWeekFormat = SimpleDateFormat("MM/ddE", Locale.JAPAN)
    val dayWeekFormat = SimpleDateFormat("ddE", Locale.JAPAN)
    val japaneseYearMonthFormat = SimpleDateFormat("yyyy年M月", Locale.JAPAN)

    /**
     * Parsing is lenient by default, so an out-of-range month or day rolls over instead of
     * failing, and text after a matched prefix is ignored.
     */
    fun formatMonthDay(dateString: String): String {
        return try {
            monthDayWeekFormat.format(compactDateFormat.parse(dateString) ?: "")
        } catch (e: ParseException) {
            "--/--"
        }
    }

    /**
     * Input must follow yyyy-MM-dd; on failure this returns a placeholder shaped like the slash
     * pattern.
     */
    fun dashToSlashDate(dateString: String): String {
        return try {
            slashDateFormat.format(isoDateFormat.parse(dateString) ?: "")
        } catch (e: ParseException) {
            "----/--/--"
        }
    }
    /**
     * Its fallback is the short "--/--" form, not the full-date placeholder used by
     * dashToSlashDate.
     */
    fun compactToSlashDate(dateString: String): String {
        return try {
            slashDateFormat.format(compactDateFormat.parse(dateString) ?: "")
        } catch (e: ParseException) {
            "--/--"
        }
    }
}
