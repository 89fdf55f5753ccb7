/*
 * Calls the SDK server with the auth key in an X-PPSDK-Auth-Key header and returns the HTTP status
 * as a string, paired with the body. request sends a GET when there is no body and a JSON POST
 * otherwise, and it reads the body only on 200. Failures never throw: a connection that can't be
 * opened gives ("0", null), and an exception gives ("0", its message). Callers must therefore
 * check the code before treating the second value as response text.
 */
package jp.co.evvetro.ppsdk.core.network

import java.net.URLEncoder
import jp.co.evvetro.ppsdk.core.interfaces.PP3CNetworkAccessorIF
import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF
import jp.co.evvetro.ppsdk.core.network.common.HttpConnector
import jp.co.evvetro.ppsdk.core.util.StreamUtils
import org.json.JSONObject

/**
 * SDKサーバーのAPI (ユーザ情報取得・デバイストークン登録)
 * 端末は userDataManager の uuid で表す。通信できない場合のコードは "0"。
 */
class PP3CNetworkAccessor(private val sdkContext: PP3CSDKContextIF) : PP3CNetworkAccessorIF {

    override fun requestGetUserInfo(url: String, packageName: String, authKey: String): Pair<String, String?> =
        request("$url?app_id=${encode(packageName)}&uuid=${encode(sdkContext.userDataManager.uuid)}", authKey, null)

    override fun requestPostDeviceToken(
        url: String, packageName: String, authKey: String, deviceToken: String?
    ): Pair<String, String?> {
        // A null token or notice version is sent as JSON null rather than left out, so
        // unregistering sends "device_token":null.
        val body = JSONObject()
            .put("app_id", packageName)
            .put("uuid", sdkContext.userDataManager.uuid)
            .put("device_token", deviceToken ?: JSONObject.NULL)
            .put("notice_ver", sdkContext.appSettingAccessor.noticeVer ?: JSONObject.NULL)
        return request(url, authKey, body.toString())
    }

    private fun request(url: String, authKey: String, body: String?): Pair<String, String?> {
        return try {
            val connection = HttpConnector.open(url) ?: return Pair("0", null)
            try {
                connection.setRequestProperty("X-PPSDK-Auth-Key", authKey)
                if (body != null) {
                    // The method and doOutput must be set before outputStream is opened, because
                    // opening it starts the request.
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { it.write(body.toByteArray()) }
                }
                val code = connection.responseCode
                Pair(code.toString(), if (code == 200) StreamUtils.readText(connection.inputStream) else null)
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Pair("0", e.message)
        }
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}
