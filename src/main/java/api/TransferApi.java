package api;

public interface TransferApi {
    /**
     * Same parameter order as fetchBalance and fetchHistory: key, two ints, from, to.
     */
    Object submitTransfer(String key, int first, int second, String from, String to, SubmitTransferContinuation continuation);
}
