/*
 * Both requests return the status code as a string plus a body that may be null. The companion
 * builds both https addresses from PP3CConst.apiDomain under the same path prefix.
 */
package jp.co.evvetro.ppsdk.core.interfaces

import jp.co.evvetro.ppsdk.core.consts.PP3CConst

/**
 * SDKサーバーとの通信
 * 各リクエストは (HTTPステータスコード, レスポンス本文) を返す
 */
interface PP3CNetworkAccessorIF {
    fun requestGetUserInfo(url: String, packageName: String, authKey: String): Pair<String, String?>

    fun requestPostDeviceToken(url: String, packageName: String, authKey: String, deviceToken: String?): Pair<String, String?>

    companion object {
        fun getUserInfoUrl(): String = "https://${PP3CConst.apiDomain}/ppsdk3/v1/user_info"

        fun getDeviceTokenUrl(): String = "https://${PP3CConst.apiDomain}/ppsdk3/v1/device_token"
    }
}
