package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The stored e-money balance with its expiry and update time. Each value is null when it was
 * never saved or after clearEmoney.
 */
public interface RecordSource {

    Object getEmoney(Continuation<? super String> continuation);

    Object getEmoneyExpiredAt(Continuation<? super String> continuation);

    Object getEmoneyUpdatedAt(Continuation<? super String> continuation);

    Object setEmoney(String emoney, Continuation<? super Unit> continuation);

    Object setEmoneyExpiredAt(String expiredAt, Continuation<? super Unit> continuation);

    Object setEmoneyUpdatedAt(String updatedAt, Continuation<? super Unit> continuation);

    Object clearEmoney(Continuation<? super Unit> continuation);
}
