/*
 * Suspend call taking a key and two ints, resolving to a ListPurchaseHistory.
 */
package api;

import kotlin.coroutines.Continuation;

public interface CardRegistrationApi2 {
    Object registerCard(String key, int first, int second, Continuation<? super app.model2.ListPurchaseHistory> continuation);
}
