/*
 * Suspend functions as seen from Java, each taking a Continuation. login, with an id and password,
 * yields an AppApiToken or throws HTTP or empty-request errors, while loadAccount and saveAccount
 * read and store a token.
 */
package app.usecase;

import app.api.error.EmptyRequestException;
import app.api.error.HttpClientException;
import app.model2.AppApiToken;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AccountRepository {

    Object loadAccount(Continuation<? super AppApiToken> continuation);

    Object login(String loginId, String password, Continuation<? super AppApiToken> continuation) throws HttpClientException, EmptyRequestException;

    Object saveAccount(AppApiToken appApiToken, Continuation<? super Unit> continuation);
}
