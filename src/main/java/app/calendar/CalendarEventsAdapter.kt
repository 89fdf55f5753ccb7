/*
 * Shows a list of calendar items as header, day and footer rows in a RecyclerView. The rows come
 * from eventCalendarViews, which callers fill. getItemViewType maps each item's typeIndex to a
 * number, onCreateViewHolder turns that number into a holder, and onBindViewHolder switches on the
 * holder's class to fill in its views. The three numbers must match between the first two methods,
 * or creating a holder throws.
 */
package app.calendar

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseViewHolder
import app.handler.DateFormatter
import app.model.ItemPosition
import app.ui.ViewExtensions
import com.google.android.material.card.MaterialCardView
import java.text.ParseException
import jp.lantelix.R

internal class CalendarEventsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list that every adapter method reads by position; it is public and mutable, so any
     * change needs a matching adapter notification before RecyclerView asks for the new positions.
     */
    val eventCalendarViews = ArrayList<FlyerEventCalendarListItem>()

    /**
     * HEADER gives 1 and FOOTER gives 2; any other typeIndex falls through to 3, so a new
     * ItemPosition value would be drawn as a day row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            eventCalendarViews[position].typeIndex == ItemPosition.HEADER -> 1
            eventCalendarViews[position].typeIndex == ItemPosition.FOOTER -> 2
            else -> 3
        }
    }

    /**
     * Inverse of getItemViewType: 1 is a header, 3 a day and 2 a footer; any other number throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> CalendarHeaderViewHolder(parent)
            3 -> CalendarDayViewHolder(parent)
            2 -> CalendarFooterViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast that holds because every holder made in onCreateViewHolder extends
        // BaseViewHolder.
        val eventCalendarView = holder as BaseViewHolder<FlyerEventCalendarListItem>
        val eventCalendarListItem = eventCalendarViews[position]
        when (eventCalendarView) {
            is CalendarHeaderViewHolder -> {
                val itemView = eventCalendarView.itemView
                // The header needs only the date text view; a layout without it fails at once,
                // with the resource name in the message.
                val textViewDateTime =
                    ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.text_view_date_time)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                itemView.resources.getResourceName(R.id.text_view_date_time)
                        )
                // The header layout's root is a ConstraintLayout.
                itemView as ConstraintLayout
                // Parses eventDatetime with compactDateFormat and shows it with
                // japaneseYearMonthFormat; only a ParseException is caught, and it shows the
                // placeholder "--/--" instead of failing the bind.
                textViewDateTime.text = try {
                    val parsed = DateFormatter.compactDateFormat.parse(eventCalendarListItem.eventDatetime)
                    DateFormatter.japaneseYearMonthFormat.format(parsed ?: "")
                } catch (e: ParseException) {
                    "--/--"
                }
            }
            is CalendarDayViewHolder -> {
                val itemView = eventCalendarView.itemView
                // Local helper returning Nothing, so it can sit to the right of ?: and end each
                // lookup with a NullPointerException that names the missing id.
                fun missingView(id: Int): Nothing = throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(id)
                )
                // The card views and view4 are looked up only so that a layout lacking them fails
                // here; the results are not kept.
                ViewBindings.findChildViewById<MaterialCardView>(itemView, R.id.card_view1)
                    ?: missingView(R.id.card_view1)
                ViewBindings.findChildViewById<MaterialCardView>(itemView, R.id.card_view2)
                    ?: missingView(R.id.card_view2)
                ViewBindings.findChildViewById<MaterialCardView>(itemView, R.id.card_view3)
                    ?: missingView(R.id.card_view3)
                ViewBindings.findChildViewById<MaterialCardView>(itemView, R.id.card_view4)
                    ?: missingView(R.id.card_view4)
                ViewBindings.findChildViewById<MaterialCardView>(itemView, R.id.card_view5)
                    ?: missingView(R.id.card_view5)
                val layoutEvent1 = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.layout_event1)
                    ?: missingView(R.id.layout_event1)
                val layoutEvent2 = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.layout_event2)
                    ?: missingView(R.id.layout_event2)
                val layoutEvent3 = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.layout_event3)
                    ?: missingView(R.id.layout_event3)
                val layoutEvent4 = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.layout_event4)
                    ?: missingView(R.id.layout_event4)
                val layoutEvent5 = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.layout_event5)
                    ?: missingView(R.id.layout_event5)
                val textViewDay = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view_day)
                    ?: missingView(R.id.text_view_day)
                val textViewEvent1 = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view_event1)
                    ?: missingView(R.id.text_view_event1)
                val textViewEvent2 = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view_event2)
                    ?: missingView(R.id.text_view_event2)
                val textViewEvent3 = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view_event3)
                    ?: missingView(R.id.text_view_event3)
                val textViewEvent4 = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view_event4)
                    ?: missingView(R.id.text_view_event4)
                val textViewEvent5 = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view_event5)
                    ?: missingView(R.id.text_view_event5)
                val textViewWeekDay = ViewBindings.findChildViewById<TextView>(itemView, R.id.text_view_week_day)
                    ?: missingView(R.id.text_view_week_day)
                ViewBindings.findChildViewById<View>(itemView, R.id.view4)
                    ?: missingView(R.id.view4)
                val viewColor1 = ViewBindings.findChildViewById<View>(itemView, R.id.view_color1)
                    ?: missingView(R.id.view_color1)
                val viewColor2 = ViewBindings.findChildViewById<View>(itemView, R.id.view_color2)
                    ?: missingView(R.id.view_color2)
                val viewColor3 = ViewBindings.findChildViewById<View>(itemView, R.id.view_color3)
                    ?: missingView(R.id.view_color3)
                val viewColor4 = ViewBindings.findChildViewById<View>(itemView, R.id.view_color4)
                    ?: missingView(R.id.view_color4)
                val viewColor5 = ViewBindings.findChildViewById<View>(itemView, R.id.view_color5)
                    ?: missingView(R.id.view_color5)
                // The day layout's root is a ConstraintLayout.
                itemView as ConstraintLayout

                // getDateParts supplies the day text as first and the weekday text as second; it
                // is called once for each of the two labels.
                textViewDay.text = eventCalendarListItem.getDateParts().first
                textViewWeekDay.text = eventCalendarListItem.getDateParts().second
                // getDayOfWeekColor gives a color resource id, resolved against the item view's
                // context; both the day and the weekday labels get the same color.
                textViewDay.setTextColor(ContextCompat.getColor(itemView.context, eventCalendarListItem.getDayOfWeekColor()))
                textViewWeekDay.setTextColor(ContextCompat.getColor(itemView.context, eventCalendarListItem.getDayOfWeekColor()))

                // Each event slot's row is shown only when its text is non-null and non-empty; the
                // fills below use the same test, so a recycled holder hides slots left over from
                // an earlier item instead of clearing them.
                ViewExtensions.setVisible(layoutEvent1, !eventCalendarListItem.event1.isNullOrEmpty())
                ViewExtensions.setVisible(layoutEvent2, !eventCalendarListItem.event2.isNullOrEmpty())
                ViewExtensions.setVisible(layoutEvent3, !eventCalendarListItem.event3.isNullOrEmpty())
                ViewExtensions.setVisible(layoutEvent4, !eventCalendarListItem.event4.isNullOrEmpty())
                ViewExtensions.setVisible(layoutEvent5, !eventCalendarListItem.event5.isNullOrEmpty())

                if (!eventCalendarListItem.event1.isNullOrEmpty()) {
                    textViewEvent1.text = eventCalendarListItem.event1
                    // The matching color string is parsed only for shown slots; Color.parseColor
                    // throws IllegalArgumentException on a string it cannot read, which fails the
                    // whole bind.
                    viewColor1.setBackgroundColor(Color.parseColor(eventCalendarListItem.color1))
                }
                if (!eventCalendarListItem.event2.isNullOrEmpty()) {
                    textViewEvent2.text = eventCalendarListItem.event2
                    viewColor2.setBackgroundColor(Color.parseColor(eventCalendarListItem.color2))
                }
                if (!eventCalendarListItem.event3.isNullOrEmpty()) {
                    textViewEvent3.text = eventCalendarListItem.event3
                    viewColor3.setBackgroundColor(Color.parseColor(eventCalendarListItem.color3))
                }
                if (!eventCalendarListItem.event4.isNullOrEmpty()) {
                    textViewEvent4.text = eventCalendarListItem.event4
                    viewColor4.setBackgroundColor(Color.parseColor(eventCalendarListItem.color4))
                }
                if (!eventCalendarListItem.event5.isNullOrEmpty()) {
                    textViewEvent5.text = eventCalendarListItem.event5
                    viewColor5.setBackgroundColor(Color.parseColor(eventCalendarListItem.color5))
                }
            }
            is CalendarFooterViewHolder -> {
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Counts every row, headers and footers included.
     */
    override fun getItemCount(): Int = eventCalendarViews.size

}
