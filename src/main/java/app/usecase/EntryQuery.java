/*
 * Suspend-style query that takes two ints and two strings and yields a list of FlyerBonusPoint.
 */
package app.usecase;

import java.util.List;

import app.model2.FlyerBonusPoint;
import kotlin.coroutines.Continuation;

public interface EntryQuery {

    Object queryEntries(int firstValue, int secondValue, String firstText, String secondText, Continuation<? super List<FlyerBonusPoint>> continuation);
}
