package api;

public interface PinVerifier {
    /**
     * Two string inputs; the outcome is returned as Object or via the continuation.
     */
    Object verifyPin(String first, String second, HistoryContinuation continuation);
}
