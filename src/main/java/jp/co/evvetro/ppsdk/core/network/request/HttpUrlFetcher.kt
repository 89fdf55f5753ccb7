/*
 * Fetches a URL's body as text through HttpConnector and returns it only when a connection opens
 * and answers 200 OK. A null connection, any other status code or any exception gives an empty
 * string, so callers cannot tell a failure from an empty body.
 */
package jp.co.evvetro.ppsdk.core.network.request

import java.net.HttpURLConnection

import jp.co.evvetro.ppsdk.core.network.common.HttpConnector
import jp.co.evvetro.ppsdk.core.util.StreamUtils

class HttpUrlFetcher: UrlFetcher {
    override fun fetch(url: String): String {
        var httpResponse = ""
        try {
            val urlConn: HttpURLConnection? = HttpConnector.open(url)
            if (urlConn != null) {
                val responseCode = urlConn.responseCode
                if (HttpURLConnection.HTTP_OK == responseCode) {
                    val inputStream = urlConn.inputStream
                    httpResponse = StreamUtils.readText(inputStream)
                    UrlFetcher.Disconnector.disconnect(urlConn)
                }
            }
        } catch (e: Exception) {
            // any failure leaves the response empty
        }

        return httpResponse
    }
}
