/*
 * Suspend call from four strings to a list of FlyerEventCalendar.
 */
package api;

import kotlin.coroutines.Continuation;

public interface ReceiptApi {
    Object fetchReceipt(String first, String second, String third, String fourth, Continuation<? super java.util.List<app.model2.FlyerEventCalendar>> continuation);
}
