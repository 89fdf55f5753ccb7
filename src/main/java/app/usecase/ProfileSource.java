/*
 * Suspend-style fetch whose result is a single PointCard.
 */
package app.usecase;

import app.model2.PointCard;
import kotlin.coroutines.Continuation;

public interface ProfileSource {

    Object fetchProfile(Continuation<? super PointCard> continuation);
}
