/*
 * Suspend pair: one sends a string and completes with Unit, the other yields a string.
 */
package api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MessageSender {
    Object sendMessage(String message, Continuation<? super Unit> continuation);
    Object handleMessage(Continuation<? super String> continuation);
}
