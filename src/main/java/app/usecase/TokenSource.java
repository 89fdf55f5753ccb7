/*
 * Suspend-style fetch whose single result is a token String.
 */
package app.usecase;

import kotlin.coroutines.Continuation;

public interface TokenSource {

    Object fetchToken(Continuation<? super String> continuation);
}
