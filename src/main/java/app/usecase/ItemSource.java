/*
 * Suspend-style loader whose loadAll yields a list of MyStoreSetting.
 */
package app.usecase;

import java.util.List;

import app.model2.MyStoreSetting;
import kotlin.coroutines.Continuation;

public interface ItemSource {

    Object loadAll(Continuation<? super List<MyStoreSetting>> continuation);
}
