package api;

public interface CardTokenizer {
    Object tokenize(TokenizeContinuation continuation);
    /**
     * Same continuation type as tokenize, with three extra string inputs.
     */
    Object tokenizeWithExpiry(String first, String second, String third, TokenizeContinuation continuation);
}
