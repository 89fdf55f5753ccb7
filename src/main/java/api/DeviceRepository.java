package api;

import app.model2.EmoneyBalance;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DeviceRepository {
    Object storeDevice(EmoneyBalance balance, Continuation<? super Unit> continuation);
    Object loadDevice(Continuation<? super EmoneyBalance> continuation);
    /**
     * Fetches the balance for a card number and PIN.
     */
    Object registerDevice(String first, String second, Continuation<? super EmoneyBalance> continuation);
}
