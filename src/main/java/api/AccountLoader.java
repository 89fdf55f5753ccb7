/*
 * Declares a Kotlin suspend call, in Java form, that yields a MaintenanceStatus and Update pair or
 * throws HTTP or empty-request errors.
 */
package api;

import app.api.error.EmptyRequestException;
import app.api.error.HttpClientException;
import app.model2.MaintenanceStatus;
import app.model2.Update;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public interface AccountLoader {
    Object loadAccount(Continuation<? super Pair<MaintenanceStatus, Update>> continuation) throws HttpClientException, EmptyRequestException;
}
