package api;

import app.model2.EmoneyBalance;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DeviceRepository {
    Object storeDevice(EmoneyBalance balance, Continuation<? super Unit> continuation);
    Object loadDevice(Continuation<? super EmoneyBalance> continuation);
    /**
     * Uses BalanceContinuation rather than a Kotlin Continuation, unlike the other two methods.
     */
    Object registerDevice(String first, String second, BalanceContinuation continuation);
}
