/*
 * Suspend-style search that takes four strings and yields one PurchaseHistoryDetail.
 */
package app.usecase;

import app.model2.PurchaseHistoryDetail;
import kotlin.coroutines.Continuation;

public interface SearchQuery {

    Object search(String first, String second, String third, String fourth, Continuation<? super PurchaseHistoryDetail> continuation);
}
