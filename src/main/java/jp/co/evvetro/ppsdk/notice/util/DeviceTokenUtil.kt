/*
 * Fetches the Firebase messaging device token and sets up the single notification channel that
 * notices use. The token call blocks its thread for up to 30 seconds and turns every failure,
 * timeout included, into a fixed error string after logging it. The channel gets a constant id and
 * a label read from the app's strings, and the permission request just runs channel creation.
 */
package jp.co.evvetro.ppsdk.notice.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit
import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF
import jp.lantelix.R

/**
 * デバイストークンと通知チャンネル
 */
object DeviceTokenUtil {
    private const val CHANNEL_ID = "jp.evvetro.ppsdk3.android.notice.ChannelId"

    /** FCM のデバイストークン (取得できない場合は "device_token_error") */
    fun fetchDeviceToken(context: Context, sdkContext: PP3CSDKContextIF): String {
        return try {
            // Tasks.await throws when called on the main thread, so such a call ends up here as
            // the error string, too.
            Tasks.await(FirebaseMessaging.getInstance().token, 30, TimeUnit.SECONDS)
        } catch (e: Exception) {
            sdkContext.debugLogGenerator.generateDebugLog("error", "デバイストークン取得失敗[$e]", null)
            "device_token_error"
        }
    }

    /** 通知チャンネル名 */
    fun getChannelLabel(sdkContext: PP3CSDKContextIF): String =
        sdkContext.applicationContext.getString(R.string.ppsdk_notice_channel_label)

    /** 通知チャンネルを作る (API 26 以上、既にあれば名前だけ更新) */
    fun prepareNotificationChannel(sdkContext: PP3CSDKContextIF) {
        // Below API 26 there are no channels, so nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = sdkContext.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getChannelLabel(sdkContext), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    /**
     * 通知権限 (TargetSdkVersion 13 未満のアプリ): 最初の通知チャンネルを作ると OS が権限を尋ねる
     */
    fun requestNotificationPermission(sdkContext: PP3CSDKContextIF) = prepareNotificationChannel(sdkContext)
}
