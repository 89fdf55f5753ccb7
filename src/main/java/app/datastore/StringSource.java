/*
 * Gets, saves and clears a token string through suspend-style methods, each completing through the
 * passed Kotlin Continuation.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StringSource {


    Object getBrainForceToken(Continuation<? super String> continuation);

    Object saveBrainForceToken(String token, Continuation<? super Unit> continuation);

    Object clearBrainForceToken(Continuation<? super Unit> continuation);
}
