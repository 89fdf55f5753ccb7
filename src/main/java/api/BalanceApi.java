package api;

public interface BalanceApi {
    /**
     * Shares TransferApi's parameter order; only the continuation type differs.
     */
    Object fetchBalance(String key, int first, int second, String from, String to, LimitedPriceContinuation continuation);
}
