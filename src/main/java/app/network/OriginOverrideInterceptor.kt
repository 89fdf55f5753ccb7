/*
 * The property is read on every request, so setting or clearing it takes effect on the next call
 * without rebuilding any client.
 */
package app.network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * In every OkHttp client of the app: when the system property [PROPERTY] holds an origin
 * (http://host:port), each request goes there instead, with the same path and query, and names
 * the host it was meant for in [ORIGINAL_HOST]. Without the property nothing changes.
 */
object OriginOverrideInterceptor : Interceptor {
    const val PROPERTY = "lantelix.server"
    const val ORIGINAL_HOST = "X-Original-Host"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An unset value, or one that does not parse as an http or https URL, gives null, and the
        // request then proceeds unchanged.
        val origin = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        // HttpUrl always has a port, defaulting to 80 or 443 by scheme, so the request's own port
        // is always replaced.
        val url = request.url.newBuilder().scheme(origin.scheme).host(origin.host).port(origin.port).build()
        // The header holds the host from before the rewrite, without its port.
        return chain.proceed(request.newBuilder().url(url).header(ORIGINAL_HOST, request.url.host).build())
    }
}
