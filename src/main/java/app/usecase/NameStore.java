/*
 * Suspend-style store of a name string: readName yields it, and writeName stores one and resumes
 * with Unit.
 */
package app.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NameStore {

    Object readName(Continuation<? super String> continuation);

    Object writeName(String name, Continuation<? super Unit> continuation);
}
