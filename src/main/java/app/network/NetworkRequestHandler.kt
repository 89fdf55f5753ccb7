/*
 * Fetches a request's URL synchronously with OkHttp, turns an integer network policy into a
 * Cache-Control header, and reports whether the bytes came from the network or the disk cache.
 * canHandle limits it to http and https URLs. load builds and runs the call, checks the response,
 * and returns an open stream wrapped in LoadResult. Failures surface as the IOException subclasses
 * nested at the end.
 */
package app.network

import android.net.NetworkInfo
import app.network.RequestLoader.LoadedFrom
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Request

/** A [SettingsHolder] which loads `http` and `https` requests over the network. */
internal class NetworkRequestHandler(
    private val client: HttpClient,
    private val dispatcher: MemoListFragment
) : SettingsHolder() {

    override fun load(request: ItemClickListener, networkPolicy: Int): LoadResult? {
        // Policy bits: 0 leaves the headers alone; bit 4 forces the cache and overrides the
        // others; otherwise bit 1 adds no-cache and bit 2 adds no-store, so policy 3 yields
        // "no-cache, no-store".
        val cacheControl: CacheControl? = when (networkPolicy) {
            0 -> null
            else -> when {
                networkPolicy and 4 != 0 -> CacheControl.FORCE_CACHE
                else -> {
                    val builder = CacheControl.Builder()
                    if (networkPolicy and 1 != 0) {
                        builder.noCache()
                    }
                    if (networkPolicy and 2 != 0) {
                        builder.noStore()
                    }
                    builder.build()
                }
            }
        }

        val requestBuilder = Request.Builder().url(request.url.toString())
        if (cacheControl != null) {
            val cacheControlString = cacheControl.toString()
            // A policy with none of bits 1, 2 or 4, such as 8, builds an empty CacheControl whose
            // string is empty, so the header is removed instead of set.
            if (cacheControlString.isEmpty()) {
                requestBuilder.removeHeader("Cache-Control")
            } else {
                requestBuilder.header("Cache-Control", cacheControlString)
            }
        }

        // Blocks the calling thread; client must be a CallFactoryClient or the cast throws
        // ClassCastException.
        val response = (client as CallFactoryClient).callFactory.newCall(requestBuilder.build()).execute()
        val responseBody = response.body!!
        if (!response.isSuccessful) {
            // Closes the body before throwing so the connection is released; the exception carries
            // the status code, for example 404.
            responseBody.close()
            throw HttpStatusException(response.code)
        }

        // Any response with a cache part counts as DISK, including one the server revalidated.
        val loadedFrom = if (response.cacheResponse == null) {
            LoadedFrom.NETWORK
        } else {
            LoadedFrom.DISK
        }
        if (loadedFrom == LoadedFrom.DISK && responseBody.contentLength() == 0L) {
            responseBody.close()
            throw EmptyBodyException()
        }
        // contentLength is -1 when the size is unknown, so only a known positive size is reported,
        // as message 4 with the length as its object.
        if (loadedFrom == LoadedFrom.NETWORK && responseBody.contentLength() > 0) {
            val length = responseBody.contentLength()
            // Reports the downloaded byte count to the dispatcher's handler.
            dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(4, length))
        }

        // The caller owns the returned stream and must close it.
        return LoadResult(responseBody.byteStream(), loadedFrom)
    }

    override fun canHandle(data: ItemClickListener): Boolean {
        val scheme = data.url.scheme
        return "http" == scheme || "https" == scheme
    }

    /**
     * Allows two retries, and shouldRetry permits each one only when there is no network info or
     * the network is connected.
     */
    override fun retryCount(): Int = 2

    override fun shouldRetry(info: NetworkInfo?): Boolean = info == null || info.isConnected

    internal class HttpStatusException(val statusCode: Int) : IOException("HTTP $statusCode") {
        val networkPolicy: Int = 0
    }

    internal class EmptyBodyException : IOException("Received response with 0 content-length header.")
}
