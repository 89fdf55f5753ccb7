/*
 * Fetches, saves and clears a token string; each method is suspend-style and completes through its
 * Continuation.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StringStore {


    Object fetchToken(Continuation<? super String> continuation);

    Object saveToken(String token, Continuation<? super Unit> continuation);

    Object clearToken(Continuation<? super Unit> continuation);
}
