/*
 * Suspend call from a key, two ints and two strings to FlyerLimitedPrice items.
 */
package api;

import kotlin.coroutines.Continuation;

public interface BalanceApi {
    Object fetchBalance(String key, int first, int second, String from, String to, Continuation<? super java.util.List<app.model2.FlyerLimitedPrice>> continuation);
}
