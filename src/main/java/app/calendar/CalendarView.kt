/*
 * Defines the calls the calendar view model makes: one list to show, or one error.
 */
package app.calendar

/**
 * The event calendar screen as its view model sees it.
 */
interface CalendarView {
    fun setCalendarViews(eventCalendarViews: ArrayList<FlyerEventCalendarListItem>)

    fun showError(error: Throwable)
}
