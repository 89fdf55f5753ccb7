/*
 * Suspend-style access to PointCard entries. findUser finds one by string key, and remove deletes
 * a given card and swap exchanges two cards, both resuming with Unit.
 */
package app.usecase;

import app.model2.PointCard;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ValueStore {

    Object findUser(String key, Continuation<? super PointCard> continuation);

    Object remove(PointCard pointCard, Continuation<? super Unit> continuation);

    Object swap(PointCard first, PointCard second, Continuation<? super Unit> continuation);
}
