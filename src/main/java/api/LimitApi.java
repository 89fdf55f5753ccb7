/*
 * Suspend call from a key and two ints to a ListPointHistory, which may throw ApiError.
 */
package api;

import kotlin.coroutines.Continuation;

import app.api.error.ApiError;

public interface LimitApi {
    Object fetchLimit(String key, int first, int second, Continuation<? super app.model2.ListPointHistory> continuation) throws ApiError;
}
