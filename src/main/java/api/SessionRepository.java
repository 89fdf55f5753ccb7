/*
 * Obtains, stores and loads AppApiToken values: login from an id and password may throw HTTP or
 * empty-request errors, and merging two PointCard values also yields a token. Each Object return
 * follows the Kotlin suspend convention of result or suspension marker.
 */
package api;

import app.api.error.EmptyRequestException;
import app.api.error.HttpClientException;
import app.model2.AppApiToken;
import app.model2.PointCard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionRepository {
    Object login(String loginId, String password, Continuation<? super AppApiToken> continuation) throws HttpClientException, EmptyRequestException;
    Object loadSession(Continuation<? super AppApiToken> continuation);
    Object saveSession(AppApiToken token, Continuation<? super Unit> continuation);
    Object mergeProfiles(PointCard card, PointCard otherCard, Continuation<? super AppApiToken> continuation);
}
