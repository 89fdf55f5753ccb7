/*
 * Fetches this app's setting file under a key derived from the package name, stores it in the app
 * settings, then runs every registered notice callback. Callbacks run only after a successful
 * fetch, in registration order.
 */
package jp.co.evvetro.ppsdk.core.l2.s3resourcemanager

import android.content.Context
import java.security.MessageDigest
import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF

/**
 * サーバーリソースファイル (S3のアプリ設定ファイル) の取得
 * 取得できたら、登録されたライブラリのコールバックを呼ぶ。
 */
class S3ResourceManager(private val sdkContext: PP3CSDKContextIF) {
    private val noticeCallbacks = LinkedHashMap<String, () -> Unit>()

    /** 通知ライブラリのコールバック登録 (同じIDは置き換え) */
    @Synchronized
    fun addNoticeCallback(callbackId: String, callback: () -> Unit) {
        noticeCallbacks[callbackId] = callback
    }

    /** アプリ設定ファイルを取得する。取得できなければ false */
    fun updateResources(): Boolean {
        val key = resourcePrefix(sdkContext.applicationContext) + "setting/app_setting.json.gz"
        val setting = sdkContext.s3ResourceAccessor.getObject(key) ?: return false
        sdkContext.appSettingAccessor.setAppSetting(setting)
        // The callbacks are copied under the lock and run outside it, so a callback may register
        // another one without deadlock.
        synchronized(this) { noticeCallbacks.values.toList() }.forEach { it() }
        return true
    }

    companion object {
        /** このアプリのリソースのプレフィックス: "ppsdk3-s3/" + SHA-256("android/" + パッケージ名) + "/" */
        fun resourcePrefix(context: Context): String {
            val hash = MessageDigest.getInstance("SHA-256").digest(("android/" + context.packageName).toByteArray())
            // Each byte becomes two lower-case hex digits, so the prefix is always 10 + 64 + 1 =
            // 75 characters long.
            return "ppsdk3-s3/" + hash.joinToString("") { "%02x".format(it) } + "/"
        }
    }
}
