package api;

public interface ReceiptApi {
    /**
     * Four positional string inputs; the outcome comes back as Object.
     */
    Object fetchReceipt(String first, String second, String third, String fourth, EventCalendarContinuation continuation);
}
