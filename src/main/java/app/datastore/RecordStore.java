package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The stored point balance with its update time and the member status. Each value is null when
 * it was never saved.
 */
public interface RecordStore {
    Object getPoint(Continuation<? super String> continuation);

    Object getPointUpdatedAt(Continuation<? super String> continuation);

    Object getUserStatus(Continuation<? super String> continuation);

    Object setPoint(String point, Continuation<? super Unit> continuation);

    Object clearPoint(Continuation<? super Unit> continuation);

    Object setPointUpdatedAt(String updatedAt, Continuation<? super Unit> continuation);

    Object setUserStatus(String status, Continuation<? super Unit> continuation);
}
