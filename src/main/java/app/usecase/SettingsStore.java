/*
 * Suspend-style access to an EmoneyBalance: fetch and load each yield one, and store saves a given
 * balance and resumes with Unit.
 */
package app.usecase;

import app.model2.EmoneyBalance;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SettingsStore {

    Object fetch(Continuation<? super EmoneyBalance> continuation);

    Object load(Continuation<? super EmoneyBalance> continuation);

    Object store(EmoneyBalance emoneyBalance, Continuation<? super Unit> continuation);
}
