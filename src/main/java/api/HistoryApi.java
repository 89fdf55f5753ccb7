package api;

public interface HistoryApi {
    /**
     * Key, two ints and a from/to pair, matching TransferApi and BalanceApi.
     */
    Object fetchHistory(String key, int first, int second, String from, String to, FetchHistoryContinuation continuation);
}
