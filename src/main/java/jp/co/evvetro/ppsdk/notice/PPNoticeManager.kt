/*
 * Gives the host app static entry points that it forwards its Firebase Cloud Messaging callbacks
 * and notification-tap intents to. Each entry point first initializes PPSDKManager with the given
 * context, then uses the shared PP3NNoticeController. onMessageReceived decides whether a message
 * belongs to this SDK by comparing its sender with the configured Firebase sender ID, and forwards
 * only matching messages that carry data. onNewToken and onNoticeClick also call into the
 * controller. The deleted, sent and send-error callbacks only write debug or error logs.
 */
package jp.co.evvetro.ppsdk.notice

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import jp.co.evvetro.ppsdk.core.PPSDKManager
import jp.co.evvetro.ppsdk.core.interfaces.PP3CDebugLogGeneratorIF
import jp.co.evvetro.ppsdk.notice.l2.PP3NNoticeController

import kotlin.jvm.JvmStatic


import com.google.firebase.messaging.RemoteMessage

/**
 * 通知管理より値を取得・操作するクラス
 *
 * (注意)
 * SDKを利用するアプリが使用するクラスです
 */
object PPNoticeManager {
    /**
     * onMessageReceived from FCM.
     *
     * @param context [Context]
     * @param message [RemoteMessage]
     * @return 自SDKの通知の場合true、そうでない場合false
     */
    @JvmStatic
    fun onMessageReceived(context: Context, message: RemoteMessage): Boolean {
        PPSDKManager.sharedManager(context) // 管理用クラスを初期化
        val noticeController = PP3NNoticeController.getInstance()

        val from = message.from
        // The ID stays empty when the controller has no SDK context or no app-setting accessor,
        // and also when firebaseSenderID is null.
        var appSenderId = ""
        val contextManager = noticeController.mSdkContext
        if (contextManager != null) {
            val appSettingAccessor = contextManager.appSettingAccessor
            if (appSettingAccessor != null) {
                appSenderId = appSettingAccessor.firebaseSenderID ?: ""
            }
        }
        // For example, sender ID "12345" gives "/topics/12345_". A sender of "12345" or
        // "/topics/12345_news" is accepted, while "/topics/other" makes the method return false.
        val topic = "/topics/" + appSenderId + "_"
        // The !! is reached only after TextUtils.isEmpty has ruled out a null sender.
        if (!TextUtils.isEmpty(from) && ((from == appSenderId || from!!.startsWith(topic)))) {
            // A matching message with an empty data map still counts as this SDK's message, so the
            // method returns true, but nothing is logged or forwarded.
            if ((message.getData() as Map<*, *>).isEmpty()) {
                return true
            }

            // ログ
            val logSdkContext = noticeController.mSdkContext
            if (logSdkContext != null) {
                val debugLogGenerator: PP3CDebugLogGeneratorIF? = logSdkContext.debugLogGenerator
                debugLogGenerator?.generateDebugLog(
                    "debug", "通知IF onMessageReceived", null
                )
            }
            // Only messages from a matching sender that carry data reach the controller.
            noticeController.onMessageReceived(message)
            return true
        }
        return false
    }


    /**
     * onDeletedMessages from FCM.
     *
     * @param context [Context]
     */
    @JvmStatic
    fun onDeletedMessages(context: Context) {
        // Unlike onMessageReceived, this callback passes nothing on to the controller and only
        // writes a debug log.
        PPSDKManager.sharedManager(context) // 管理用クラスを初期化
        val noticeController = PP3NNoticeController.getInstance()
        // ログ
        val sdkContext = noticeController.mSdkContext
        if (sdkContext != null) {
            val debugLogGenerator: PP3CDebugLogGeneratorIF? =
                sdkContext.debugLogGenerator
            debugLogGenerator?.generateDebugLog(
                "debug", "通知IF onDeletedMessages", null
            )
        }
    }

    /**
     * onMessageSent from FCM.
     *
     * @param msgId   メッセージID
     * @param context [Context]
     */
    @JvmStatic
    fun onMessageSent(msgId: String, context: Context) {
        PPSDKManager.sharedManager(context) // 管理用クラスを初期化
        val noticeController = PP3NNoticeController.getInstance()
        // ログ
        val sdkContext = noticeController.mSdkContext
        if (sdkContext != null) {
            val debugLogGenerator: PP3CDebugLogGeneratorIF? =
                sdkContext.debugLogGenerator
            debugLogGenerator?.generateDebugLog(
                "debug", "通知IF onMessageSent[$msgId]", null
            )
        }
    }

    /**
     * onNewToken from FCM.
     *
     * @param context [Context]
     */
    @JvmStatic
    fun onNewToken(context: Context) {
        PPSDKManager.sharedManager(context) // 管理用クラスを初期化
        val noticeController = PP3NNoticeController.getInstance()
        // ログ
        val sdkContext = noticeController.mSdkContext
        if (sdkContext != null) {
            val debugLogGenerator: PP3CDebugLogGeneratorIF? =
                sdkContext.debugLogGenerator
            debugLogGenerator?.generateDebugLog(
                "debug", "通知IF onNewToken", null
            )
        }
        // The new token value is not passed on; the controller is only told that a refresh
        // happened.
        noticeController.onNewToken()
    }

    /**
     * 通知クリック時の処理
     *
     * @param intent [Intent]
     * @param context [Context]
     * @return 通知クリックのアクションの場合true、そうでない場合false
     */
    @JvmStatic
    fun onNoticeClick(intent: Intent?, context: Context): Boolean {
        // A null intent returns false before PPSDKManager is initialized.
        if (intent == null) {
            return false
        }
        PPSDKManager.sharedManager(context) // 管理用クラスを初期化

        // 直接起動の判断
        if ("jp.co.evvetro.ppsdk.notice.action.PP_NOTICE_CLICK" == intent.action) {
            val noticeController = PP3NNoticeController.getInstance()
            noticeController.callNotificationClick(intent)
            return true
        }
        return false
    }

    /**
     * onSendError from FCM.
     *
     * @param msgId messageid
     * @param exception   例外
     * @param context [Context]
     */
    @JvmStatic
    fun onSendError(msgId: String, exception: Exception, context: Context) {
        PPSDKManager.sharedManager(context) // 管理用クラスを初期化
        val noticeController = PP3NNoticeController.getInstance()
        // ログ
        val sdkContext = noticeController.mSdkContext
        if (sdkContext != null) {
            val debugLogGenerator: PP3CDebugLogGeneratorIF? =
                sdkContext.debugLogGenerator
            // This is the only callback here that logs at the "error" level.
            debugLogGenerator?.generateDebugLog(
                "error",
                "通知IF onSendError[$msgId : $exception]",
                null
            )
        }
    }
}
