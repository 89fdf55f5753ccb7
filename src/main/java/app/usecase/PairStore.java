/*
 * Suspend-style update that takes two strings and resumes with Unit when done.
 */
package app.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PairStore {

    Object updatePair(String first, String second, Continuation<? super Unit> continuation);
}
