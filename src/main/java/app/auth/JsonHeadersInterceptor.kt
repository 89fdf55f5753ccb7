/*
 * Sets both Content-Type and Accept on every request, replacing any values already present, before
 * passing it down the chain.
 */
package app.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks each request as sending and accepting JSON.
 */
class JsonHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "application/json")
            .build()
    )
}
