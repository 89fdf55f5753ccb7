/*
 * Holder for month header rows, whose date text the adapter fills in when binding.
 */
package app.calendar

import android.view.ViewGroup
import app.base.BaseViewHolder
import jp.lantelix.R

internal class CalendarHeaderViewHolder(parent: ViewGroup) : BaseViewHolder<FlyerEventCalendarListItem>(parent, R.layout.item_flyer_calendar_header) {
}
