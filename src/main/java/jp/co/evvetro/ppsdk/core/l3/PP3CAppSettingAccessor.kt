/*
 * Gives the app-side values, read from the app's string and drawable resources, and the
 * server-side values, kept as strings in PP3CSharePreferenceAccessor. setAppSetting stores the app
 * setting JSON whole, and appSetting parses it again on every call. So noticeResourceUpdateTime
 * and getValue always read the latest stored copy, and a missing or unparsable copy acts as an
 * empty object.
 */
package jp.co.evvetro.ppsdk.core.l3

import android.content.Context
import jp.lantelix.R
import org.json.JSONObject

/**
 * アプリ設定とリモートコンフィグ
 *
 * アプリ側の値 (FCM送信者ID、通知アイコン、SDKの認証キー) はアプリのリソースから、
 * サーバー側の値はS3のアプリ設定ファイル (notice_resource_update_time, remote_config) から読む。
 */
class PP3CAppSettingAccessor(private val context: Context, private val preference: PP3CSharePreferenceAccessor) {
    /** FCM の送信者ID */
    val firebaseSenderID: String? get() = context.getString(R.string.gcm_defaultSenderId)

    /** 通知アイコン */
    val noticeIcon: Int get() = R.drawable.ppsdk_notice_icon

    /** SDKサーバーの認証キー */
    val appAuthKey: String get() = context.getString(R.string.ppsdk_app_auth_key)

    /** S3 リクエスト署名のキー */
    val s3AccessKey: String get() = context.getString(R.string.ppsdk_s3_access_key)
    /**
     * The secret half of the signing key pair; S3ResourceAccessor reads both keys on every request
     * and passes them to S3SigV4Signer.
     */
    val s3SecretKey: String get() = context.getString(R.string.ppsdk_s3_secret_key)

    /** 通知機能の開始 (serviceStart の isRequestPushPermit)。未設定は null */
    var noticeStart: Boolean?
        get() = preference.getString("notice_start", null)?.toBoolean()
        set(value) = preference.putString("notice_start", value?.toString())

    /**
     * Sent as notice_ver in every device token registration, as JSON null until setNoticeVer
     * stores a value.
     */
    val noticeVer: String? get() = preference.getString("notice_ver", null)

    fun setNoticeVer(version: String) = preference.putString("notice_ver", version)

    /** サーバーのお知らせリソース更新日時 */
    val noticeResourceUpdateTime: Long get() = appSetting().optLong("notice_resource_update_time")

    /** S3から取得したアプリ設定ファイル (null で消去) */
    fun setAppSetting(json: String?) = preference.putString("app_setting", json)

    /** リモートコンフィグの値 (無い・型が違う場合は defValue) */
    fun <T> getValue(key: String, type: Class<T>, defValue: T): T? {
        // If the remote_config object or the key is missing, defValue is returned at once.
        val value = appSetting().optJSONObject("remote_config")?.opt(key) ?: return defValue
        // javaObjectType turns a primitive class into its boxed class, so getValue(k,
        // Int::class.java, 0) matches the Integer that JSONObject holds; a value of another type,
        // such as the string "5" asked for as Int, gives defValue.
        @Suppress("UNCHECKED_CAST")
        return if ((type as Class<*>).kotlin.javaObjectType.isInstance(value)) value as T else defValue
    }

    /**
     * Any parse failure gives an empty object, so noticeResourceUpdateTime reads 0 instead of
     * throwing.
     */
    private fun appSetting(): JSONObject =
        try { JSONObject(preference.getString("app_setting", null) ?: "{}") } catch (e: Exception) { JSONObject() }
}
