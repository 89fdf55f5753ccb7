/*
 * Injection entry point that the fragment component implements, called with the fragment to fill.
 */
package calendar;

import jp.lantelix.pages.flyer.calendar.CalendarFragment;

/**
 * Implemented by the fragment component; injects CalendarFragment members.
 */
public interface CalendarFragmentInjector {
    void injectCalendarFragment(CalendarFragment calendarFragment);
}
