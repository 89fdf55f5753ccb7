/*
 * Adds the provider's token to every request under the key's header name, replacing any earlier
 * value, even when the token is "".
 */
package app.auth

import app.model.AuthHeaderKey
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored token under the header that [key] names.
 */
class AuthHeaderInterceptor(private val key: AuthHeaderKey, private val apiToken: TokenProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(key.header, apiToken.getToken()).build())
}
