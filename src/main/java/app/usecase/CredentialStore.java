/*
 * Suspend-style store that saves a pair of strings and can reset them, each call resuming with
 * Unit.
 */
package app.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CredentialStore {

    Object putPair(String first, String second, Continuation<? super Unit> continuation);

    Object reset(Continuation<? super Unit> continuation);
}
