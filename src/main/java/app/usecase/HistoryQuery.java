/*
 * Suspend-style query that takes two ints and two strings and yields a list of FlyerProduct.
 */
package app.usecase;

import java.util.List;

import app.model2.FlyerProduct;
import kotlin.coroutines.Continuation;

public interface HistoryQuery {

    Object queryHistory(int firstValue, int secondValue, String firstText, String secondText, Continuation<? super List<FlyerProduct>> continuation);
}
