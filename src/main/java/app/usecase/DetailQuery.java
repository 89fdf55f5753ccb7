/*
 * Suspend-style fetch of a ListPointHistory from two int arguments, which may throw ApiError.
 */
package app.usecase;

import app.api.error.ApiError;
import app.model2.ListPointHistory;
import kotlin.coroutines.Continuation;

public interface DetailQuery {
    Object fetchDetail(int firstValue, int secondValue, Continuation<? super ListPointHistory> continuation) throws ApiError;
}
