/*
 * Single argument-free suspend call that yields a String.
 */
package api;

import kotlin.coroutines.Continuation;

public interface StringSource {
    Object readString(Continuation<? super String> continuation);
}
