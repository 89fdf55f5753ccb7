/*
 * Suspend call from two strings to a ListEmoneyHistory.
 */
package api;

import kotlin.coroutines.Continuation;

public interface PinVerifier {
    Object verifyPin(String first, String second, Continuation<? super app.model2.ListEmoneyHistory> continuation);
}
