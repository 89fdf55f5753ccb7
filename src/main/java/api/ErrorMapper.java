package api;

public interface ErrorMapper {
    /**
     * Takes a message and an ErrorCallback; the outcome is returned as Object.
     */
    Object mapError(String message, ErrorCallback callback);
}
