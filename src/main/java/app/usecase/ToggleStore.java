/*
 * Suspend-style muted flag: isMuted reads it as a Boolean, and setMuted writes it and resumes with
 * Unit.
 */
package app.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ToggleStore {

    Object isMuted(Continuation<? super Boolean> continuation);

    Object setMuted(boolean muted, Continuation<? super Unit> continuation);
}
