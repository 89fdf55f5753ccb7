/*
 * Runs notification work that is queued through startWork on a JobIntentService background thread.
 * onHandleWork sets up the SDK manager, then fetches the shared PP3NNoticeController, and reads
 * the action kind from the NOTICE_SERVICE_PROC_KIND extra. Only the DO_NOTICE_TAP kind passes the
 * intent on to the controller's onNotificationClick. Debug log lines are written before and after
 * the dispatch whenever the controller has an SDK context.
 */
package jp.co.evvetro.ppsdk.notice

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import jp.co.evvetro.ppsdk.core.PPSDKManager
import jp.co.evvetro.ppsdk.core.interfaces.PP3CDebugLogGeneratorIF
import jp.co.evvetro.ppsdk.notice.l2.PP3NNoticeController

/**
 * PP SDK 通知サービス
 *
 *
 * (注意)
 * SDK内部で利用するクラスです
 */
class PP3NNoticeService : JobIntentService() {

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * 処理振り分け
     */
    public override fun onHandleWork(intent: Intent) {

        // This must run before getInstance below, so that the controller is read only after the
        // manager has been set up with the application context.
        PPSDKManager.sharedManager(applicationContext) // 管理用クラスを初期化
        val noticeController: PP3NNoticeController = PP3NNoticeController.getInstance()

        // ログ用
        val sdkContext = noticeController.mSdkContext
        // When the controller has no SDK context yet, the start log is skipped, but the work is
        // still dispatched.
        if (sdkContext != null) {
            val debugLogGenerator: PP3CDebugLogGeneratorIF? = sdkContext.debugLogGenerator
            debugLogGenerator?.generateDebugLog(
                "debug", "通知サービス処理開始 [intent:$intent]", null
            )
        }

        // intent情報の処理内容判定
        val action = intent.getStringExtra(NOTICE_SERVICE_PROC_KIND)

        // Any other kind, including a missing extra that reads as null, reaches the empty else
        // branch, so only the two log lines run.
        when (action) {
            // 通知タップ
            DO_NOTICE_TAP -> {

                // インテントから通知情報を取得する
                var pushid: String? = intent.getStringExtra("notification_id")
                val title: String? = intent.getStringExtra("notification_title")
                val message: String? = intent.getStringExtra("notification_message")
                val url: String? = intent.getStringExtra("notification_url")
                val triggerType: String? = intent.getStringExtra("trigger_kind")
                val triggerID: Int = intent.getIntExtra("trigger_id", -1)
                val segmentID: Int = intent.getIntExtra("trigger_tag_id", -1)
                val eventAreaID: String? = intent.getStringExtra("trigger_event")
                val pushStart: String? = intent.getStringExtra("jp.evvetro.ppsdk3.android.notice.pushStart")
                val pushEnd: String? = intent.getStringExtra("jp.evvetro.ppsdk3.android.notice.pushEnd")

                // ここでNoticeControllerのonNotificationClick処理を行う
                noticeController.onNotificationClick(intent)
            }
            else -> {
                // do nothing!
            }
        }
        // mSdkContext is read again instead of reusing sdkContext, so the end log reflects the
        // controller's state after onNotificationClick.
        val endSdkContext = noticeController.mSdkContext
        if (endSdkContext != null) {
            val debugLogGenerator: PP3CDebugLogGeneratorIF? = endSdkContext.debugLogGenerator
            debugLogGenerator?.generateDebugLog(
                "debug", "通知サービス処理終了 [intent:$intent]", null
            )
        }
    }

    companion object {
        /* 処理種別のkey */
        const val NOTICE_SERVICE_PROC_KIND = "noticeServiceProcKind"
        /* 通知タップの処理種別 */
        const val DO_NOTICE_TAP = "doNoticeTap"
        /**
         * this サービスを実行依頼する
         * (他スレッド処理で動く)
         */
        fun startWork(context: Context, work: Intent) {
            // Every call passes job ID 1, which JobIntentService needs to stay the same for all
            // work queued to one service class.
            JobIntentService.enqueueWork(context, PP3NNoticeService::class.java, 1, work)
        }
    }
}
