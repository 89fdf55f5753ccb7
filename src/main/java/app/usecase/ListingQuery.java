/*
 * Suspend-style query that takes two ints and two strings and yields a list of FlyerLimitedPrice.
 */
package app.usecase;

import java.util.List;

import app.model2.FlyerLimitedPrice;
import kotlin.coroutines.Continuation;

public interface ListingQuery {

    Object queryItems(int firstValue, int secondValue, String firstText, String secondText, Continuation<? super List<FlyerLimitedPrice>> continuation);
}
