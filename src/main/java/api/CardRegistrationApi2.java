package api;

public interface CardRegistrationApi2 {
    /**
     * Key plus two ints, the same leading parameters as BalanceApi and LimitApi.
     */
    Object registerCard(String key, int first, int second, RegisterCardContinuation continuation);
}
