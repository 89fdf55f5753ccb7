/*
 * Suspend-style contract whose single call yields a Boolean permission flag.
 */
package app.usecase;

import kotlin.coroutines.Continuation;

public interface FlagSource {

    Object hasPermission(Continuation<? super Boolean> continuation);
}
