/*
 * Holder for footer rows; the adapter binds nothing into it.
 */
package app.calendar

import android.view.ViewGroup
import app.base.BaseViewHolder
import jp.lantelix.R

internal class CalendarFooterViewHolder(parent: ViewGroup) : BaseViewHolder<FlyerEventCalendarListItem>(parent, R.layout.item_flyer_footer) {
}
