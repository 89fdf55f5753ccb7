/*
 * Handles taps on notifications. It ignores intents not flagged as coming from this SDK and
 * forwards the tap's fields to PP3NNoticeService as a "doNoticeTap" job through the controller's
 * application context. Every exception is caught and discarded, so a failed tap never propagates
 * out of onReceive.
 */
package jp.co.evvetro.ppsdk.notice.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import jp.co.evvetro.ppsdk.notice.PP3NNoticeService
import jp.co.evvetro.ppsdk.notice.l2.PP3NNoticeController

class PP3NNoticeOpenReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Without an intent there is nothing to check or forward.
        if (intent == null) {
            return
        }

        try {
            // The SDK context may be null, in which case logging is skipped and no service work is
            // started.
            val controller = PP3NNoticeController.getInstance()
            controller.mSdkContext?.debugLogGenerator?.generateDebugLog("debug", "通知クリック検知", null)

            try {
                // A missing flag defaults to false, so only intents built with it set to true are
                // forwarded.
                if (!intent.getBooleanExtra("pp3_notification_flg", false)) {
                    controller.mSdkContext?.debugLogGenerator?.generateDebugLog(
                        "debug",
                        "通知クリック検知処理中断(PP3以外の通知)",
                        null
                    )
                } else {

                    val applicationContext = controller.mSdkContext?.applicationContext
                    val serviceIntent = Intent(applicationContext, PP3NNoticeService::class.java).run {
                        putExtra(
                            "noticeServiceProcKind",
                            "doNoticeTap"
                        )
                        // String extras are copied as-is; an absent key is forwarded as a null
                        // value under the same name.
                        putExtra(
                            "notification_id", intent.getStringExtra(
                                "notification_id"
                            )
                        )
                        putExtra(
                            "notification_title",
                            intent.getStringExtra("notification_title")
                        )
                        putExtra(
                            "notification_message",
                            intent.getStringExtra("notification_message")
                        )
                        putExtra(
                            "notification_url",
                            intent.getStringExtra("notification_url")
                        )
                        putExtra(
                            "trigger_kind",
                            intent.getStringExtra("trigger_kind")
                        )
                        // Absent integer trigger IDs are forwarded as -1.
                        putExtra(
                            "trigger_id",
                            intent.getIntExtra("trigger_id", -1)
                        )
                        putExtra(
                            "trigger_tag_id",
                            intent.getIntExtra("trigger_tag_id", -1)
                        )
                        putExtra(
                            "trigger_event",
                            intent.getStringExtra("trigger_event")
                        )
                        // The push start and end values are copied under the same full key names.
                        putExtra(
                            "jp.evvetro.ppsdk3.android.notice.pushStart",
                            intent.getStringExtra("jp.evvetro.ppsdk3.android.notice.pushStart")
                        )
                        putExtra(
                            "jp.evvetro.ppsdk3.android.notice.pushEnd",
                            intent.getStringExtra("jp.evvetro.ppsdk3.android.notice.pushEnd")
                        )
                    }
                    // The intent is built either way, but work starts only when an application
                    // context exists.
                    if (applicationContext != null) {
                        PP3NNoticeService.startWork(
                            applicationContext,
                            serviceIntent
                        )
                    }
                }
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }

    }

}
