package app.datastore;

import account.StoreUpdater.StoreRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The methods use Kotlin suspend style, so results may arrive through the continuation.
 */
public interface BooleanFlagStore {


    Object readFlag(Continuation<? super Boolean> continuation);

    Object update(StoreRequest storeRequest);

    Object writeFlag(boolean value, Continuation<? super Unit> continuation);
}
