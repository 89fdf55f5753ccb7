package api;

import kotlin.coroutines.Continuation;

public interface ErrorMapper {
    /**
     * Takes a login id and gives the salt of its password hash.
     */
    Object mapError(String message, Continuation<? super String> continuation);
}
