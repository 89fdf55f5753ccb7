/*
 * Opens a connection for a URL string with 15-second connect and read timeouts, giving null when
 * the scheme yields a connection that is not HTTP; an empty property counts as unset.
 */
package jp.co.evvetro.ppsdk.core.network.common

import java.net.HttpURLConnection
import java.net.URL

/**
 * SDKの HTTP 接続を開く
 *
 * システムプロパティ lantelix.server にオリジンがある場合 (このマシンのスタブサーバー)、
 * パスとクエリはそのままにそのオリジンへ送り、本来のホストを X-Original-Host で伝える。
 */
object HttpConnector {
    private const val SERVER_PROPERTY = "lantelix.server"

    fun open(url: String): HttpURLConnection? {
        val target = URL(url)
        val origin = System.getProperty(SERVER_PROPERTY)
        val connection = (if (origin.isNullOrEmpty()) target else URL(origin + target.file))
            .openConnection() as? HttpURLConnection ?: return null
        if (!origin.isNullOrEmpty()) {
            connection.setRequestProperty("X-Original-Host", target.host)
        }
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        return connection
    }
}
