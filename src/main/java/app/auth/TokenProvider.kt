/*
 * A synchronous token source, read by AuthHeaderInterceptor for each request.
 */
package app.auth

/**
 * Hands the stored token to an HTTP header without suspending; "" when no token is stored.
 */
interface TokenProvider {
    fun getToken(): String
}
