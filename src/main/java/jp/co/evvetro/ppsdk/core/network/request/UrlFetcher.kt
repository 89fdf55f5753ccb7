/*
 * Declares a contract that fetches a URL's content as a string, plus a helper that disconnects a
 * given HttpURLConnection.
 */
package jp.co.evvetro.ppsdk.core.network.request

import java.net.HttpURLConnection

/** URLの内容を文字列で取得する */
interface UrlFetcher {
    fun fetch(url: String): String

    object Disconnector {
        fun disconnect(connection: HttpURLConnection) = connection.disconnect()
    }
}
