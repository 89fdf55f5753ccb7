package app.datastore;

import kotlin.coroutines.Continuation;

/**
 * The methods use Kotlin suspend style; toggle takes an untyped continuation.
 */
public interface ToggleStore {
    Object readToggle(Continuation<? super Boolean> continuation);

    Object toggle(Continuation continuation);
}
