/*
 * Loads the next two weeks of calendar events for the selected store and passes them to
 * insertMonthHeaders, or else reports the error. The date range and the fetch run inside
 * runCatching, so any exception, including an out-of-range selectedIndex, lands in onFailure.
 */
package app.calendar

import app.api.error.HttpServerException
import app.handler.DateFormatter
import java.text.ParseException
import java.util.Calendar

internal suspend fun FlyerEventCalendarViewModel.loadCalendarEvents() {
    kotlin.runCatching {
        val pair = try {
            val calendarStartInstance = Calendar.getInstance()
            // The range runs from now to 14 days later, and both ends are formatted with
            // compactDateFormat.
            val calendarEndInstance = Calendar.getInstance().apply { add(Calendar.DATE, 14) }
            Pair(
                DateFormatter.compactDateFormat.format(calendarStartInstance.time),
                DateFormatter.compactDateFormat.format(calendarEndInstance.time)
            )
        } catch (e: ParseException) {
            Pair("", "")
        }

        this.eventCalendarUseCase.fetchItems(
            pair.first,
            pair.second,
            this.storeItems[this.selectedIndex].storeCode
        )
    }
        .onSuccess { itemCalendar ->
            val items: List<FlyerEventCalendarListItem> = itemCalendar.map { itemCalendarEntity ->
                FlyerEventCalendarListItem(
                    itemCalendarEntity.storeCode,
                    itemCalendarEntity.eventDatetime,
                    itemCalendarEntity.importantDayFlg,
                    itemCalendarEntity.event1,
                    itemCalendarEntity.color1,
                    itemCalendarEntity.event2,
                    itemCalendarEntity.color2,
                    itemCalendarEntity.event3,
                    itemCalendarEntity.color3,
                    itemCalendarEntity.event4,
                    itemCalendarEntity.color4,
                    itemCalendarEntity.event5,
                    itemCalendarEntity.color5,
                    itemCalendarEntity.eveningMarketHoldingFlg
                )
            }
            this.insertMonthHeaders(items)
        }
        .onFailure { t ->
            val isNoList = t is HttpServerException && t.statusCode == 200 && t.detailCode == "0010"
            if (isNoList) {
                this.insertMonthHeaders(listOf())
            } else {
                // The view is held weakly; if it is gone, the error is dropped.
                viewerRef.get()?.showError(t)
            }
        }
    // Clears the loading flag after either outcome; an exception thrown inside onSuccess or
    // onFailure escapes before this line is reached.
    loading.value = false
}
