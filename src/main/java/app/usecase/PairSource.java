/*
 * Suspend-style load of a MaintenanceStatus and an Update together as a kotlin Pair. It may throw
 * HTTP or empty-request errors.
 */
package app.usecase;

import app.api.error.EmptyRequestException;
import app.api.error.HttpClientException;
import app.model2.MaintenanceStatus;
import app.model2.Update;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

public interface PairSource {
    Object loadPair(Continuation<? super Pair<MaintenanceStatus, Update>> continuation) throws HttpClientException, EmptyRequestException;
}
