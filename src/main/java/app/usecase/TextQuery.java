/*
 * Suspend-style query that takes three strings and yields a list of FlyerEventCalendar.
 */
package app.usecase;

import java.util.List;

import app.model2.FlyerEventCalendar;
import kotlin.coroutines.Continuation;

public interface TextQuery {

    Object fetchItems(String first, String second, String third, Continuation<? super List<FlyerEventCalendar>> continuation);
}
