/*
 * Suspend-style fetch of a ListPurchaseHistory for a start int and an end int.
 */
package app.usecase;

import app.model2.ListPurchaseHistory;
import kotlin.coroutines.Continuation;

public interface RangeQuery {

    Object fetchRange(int start, int end, Continuation<? super ListPurchaseHistory> continuation);
}
