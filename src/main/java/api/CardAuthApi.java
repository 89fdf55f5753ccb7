/*
 * Suspend call taking five strings and resolving to one PurchaseHistoryDetail.
 */
package api;

import kotlin.coroutines.Continuation;

public interface CardAuthApi {
    Object authorizeCard(String first, String second, String third, String fourth, String fifth, Continuation<? super app.model2.PurchaseHistoryDetail> continuation);
}
