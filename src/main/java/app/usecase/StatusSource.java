/*
 * Suspend-style fetch whose result is a ListEmoneyHistory.
 */
package app.usecase;

import app.model2.ListEmoneyHistory;
import kotlin.coroutines.Continuation;

public interface StatusSource {

    Object fetchStatus(Continuation<? super ListEmoneyHistory> continuation);
}
