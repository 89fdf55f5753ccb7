/*
 * Reads, sets and clears a boolean flag through suspend-style methods, each completing through the
 * passed Kotlin Continuation.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BooleanFlagStore {


    Object isFinishMemoTutorial(Continuation<? super Boolean> continuation);

    Object clearFinishMemoTutorial(Continuation<? super Unit> continuation);

    Object setFinishMemoTutorial(boolean value, Continuation<? super Unit> continuation);
}
