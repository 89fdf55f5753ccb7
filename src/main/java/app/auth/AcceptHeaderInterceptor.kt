/*
 * Adds an Accept header to every outgoing request, replacing any value already set.
 */
package app.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks for JSON answers.
 */
class AcceptHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
