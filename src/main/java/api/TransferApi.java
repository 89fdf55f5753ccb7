/*
 * Suspend call from a key, two ints and two strings to FlyerBonusPoint items.
 */
package api;

import kotlin.coroutines.Continuation;

public interface TransferApi {
    Object submitTransfer(String key, int first, int second, String from, String to, Continuation<? super java.util.List<app.model2.FlyerBonusPoint>> continuation);
}
