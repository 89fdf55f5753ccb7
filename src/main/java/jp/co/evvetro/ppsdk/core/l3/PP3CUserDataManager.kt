/*
 * Keeps this device's identity and registration state in the shared preferences: a UUID created on
 * first read, the last device token the server accepted, and the segment map the server returned.
 * setDeviceToken posts through the network accessor and changes the stored token and segments only
 * after a "200" response, so a failed call leaves the earlier values in place.
 */
package jp.co.evvetro.ppsdk.core.l3

import java.util.UUID
import jp.co.evvetro.ppsdk.core.interfaces.PP3CNetworkAccessorIF
import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF
import org.json.JSONObject

/**
 * 端末のユーザ情報: SDKサーバーでの端末ID、登録したデバイストークン、ユーザのセグメント
 */
class PP3CUserDataManager(private val sdkContext: PP3CSDKContextIF) {
    private val preference get() = sdkContext.sharePreferenceAccessor

    /** SDKサーバーでこの端末を表すID */
    val uuid: String
        /**
         * Synchronized so that two first-time callers can't each create and store a different
         * UUID.
         */
        @Synchronized get() = preference.getString("uuid", null)
            ?: UUID.randomUUID().toString().also { preference.putString("uuid", it) }

    /** 登録済みのデバイストークン */
    val deviceToken: String? get() = preference.getString("device_token", null)

    /** セグメントID → ユーザのセグメント値 (サーバーがデバイストークン登録時に返す) */
    val userSegmentAll: HashMap<String, String>?
        get() {
            // A stored {"a":"x"} becomes the map a→x; if nothing is stored, the result is null
            // rather than an empty map.
            val json = JSONObject(preference.getString("user_segment", null) ?: return null)
            return json.keys().asSequence().associateWithTo(HashMap()) { json.getString(it) }
        }

    /**
     * デバイストークンをSDKサーバーに登録する (null は登録解除)
     */
    fun setDeviceToken(deviceToken: String?) {
        val response = sdkContext.networkAccessor.requestPostDeviceToken(
            PP3CNetworkAccessorIF.getDeviceTokenUrl(), sdkContext.applicationContext.packageName,
            sdkContext.appSettingAccessor.appAuthKey, deviceToken
        )
        if (response.first != "200") {
            sdkContext.debugLogGenerator.generateDebugLog(
                "error", "デバイストークン登録失敗(Code:${response.first})", null
            )
            return
        }
        preference.putString("device_token", deviceToken)
        val segments = response.second?.let { JSONObject(it).optJSONObject("segments") }
        // If the response has no segments object, this stores null, which removes the key, so
        // userSegmentAll then returns null.
        preference.putString("user_segment", segments?.toString())
    }
}
