/*
 * Suspend-style writer that saves a string value under a string key.
 */
package app.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface KeyValueWriter {

    Object saveValue(String key, String value, Continuation<? super Unit> continuation);
}
