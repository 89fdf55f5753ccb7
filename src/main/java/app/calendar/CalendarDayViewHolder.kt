/*
 * Holder for each calendar day row, inflating the day layout through BaseViewHolder.
 */
package app.calendar

import android.view.ViewGroup
import app.base.BaseViewHolder
import jp.lantelix.R

internal class CalendarDayViewHolder(parent: ViewGroup) : BaseViewHolder<FlyerEventCalendarListItem>(parent, R.layout.item_flyer_calendar) {
}
