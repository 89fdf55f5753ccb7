/*
 * Suspend call from a key, two ints and two strings to FlyerProduct items.
 */
package api;

import kotlin.coroutines.Continuation;

public interface HistoryApi {
    Object fetchHistory(String key, int first, int second, String from, String to, Continuation<? super java.util.List<app.model2.FlyerProduct>> continuation);
}
