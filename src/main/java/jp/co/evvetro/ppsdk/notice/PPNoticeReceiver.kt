/*
 * Lets the host app decide, through an abstract BroadcastReceiver subclass, whether a notification
 * is shown and whether a tapped notification's URL is followed. onReceive reads the "messageType"
 * extra and builds a PPNotice from the intent extras, converting the push start and end times with
 * NoticeTimeUtil. It then asks noticeWillPush or noticeDidClick. The answer is returned through
 * the broadcast result code, using the companion constants.
 */
package jp.co.evvetro.ppsdk.notice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import jp.co.evvetro.ppsdk.notice.util.NoticeTimeUtil

/**
 * 通知処理受信用のBroadcastReceiverクラス
 */
abstract class PPNoticeReceiver : BroadcastReceiver() {
    /**
     * data Messageを受け取った際に発行
     * 通知を表示するかの判断を使用者自身が決定する
     */
    abstract fun noticeWillPush(context: Context?, notice: PPNotice, channel: String?): Boolean
    /**
     * 通知に対しタップアクションを行った(開封した)際に発行
     * URLを無視するか判断する
     */
    abstract fun noticeDidClick(context: Context?, notice: PPNotice): Boolean
    /**
     * 通知情報を受け取った際に呼び出される
     */
    override fun onReceive(context: Context?, intent: Intent?) {

        // レスポンスパラメータ取得
        if (intent != null) {
            // An intent with no messageType, or with an unrecognized one, matches neither branch
            // and leaves resultCode unchanged.
            val messageType = intent.getStringExtra("messageType")
            // 通知表示判定
            if (messageType != null && messageType == "onNotificationWillPush") {
                val notice = PPNotice()
                notice.id = intent.getStringExtra("notification_id")
                notice.title = intent.getStringExtra("notification_title")
                notice.message = intent.getStringExtra("notification_message")
                notice.data = intent.getStringExtra("notification_data")
                notice.url = intent.getStringExtra("notification_url")
                notice.pushStart = NoticeTimeUtil.convertPushTime(
                    intent.getStringExtra("jp.evvetro.ppsdk3.android.notice.pushStart")
                )
                notice.pushEnd = NoticeTimeUtil.convertPushTime(
                    intent.getStringExtra("jp.evvetro.ppsdk3.android.notice.pushEnd")
                )

                // The channel is passed separately from the notice, read from the
                // "notification_ch" extra, and may be null.
                val ok = noticeWillPush(context, notice, intent.getStringExtra("notification_ch"))

                if (!ok) {
                    // resultCode is how the sender of an ordered broadcast reads the host app's
                    // decision.
                    resultCode = NO_DISPLAY_REQUIRED
                } else {
                    resultCode = DISPLAY_REQUIRED
                }
            }
            // A given messageType can match at most one of these two checks, so only one result
            // code is set.
            if (messageType != null && messageType == "onNotificationDidTap") {
                val notice = PPNotice()
                notice.id = intent.getStringExtra("notification_id")
                notice.title = intent.getStringExtra("notification_title")
                notice.message = intent.getStringExtra("notification_message")
                notice.data = intent.getStringExtra("notification_data")
                notice.url = intent.getStringExtra("notification_url")
                notice.pushStart = NoticeTimeUtil.convertPushTime(
                    intent.getStringExtra("jp.evvetro.ppsdk3.android.notice.pushStart")
                )
                notice.pushEnd = NoticeTimeUtil.convertPushTime(
                    intent.getStringExtra("jp.evvetro.ppsdk3.android.notice.pushEnd")
                )

                // URLを無視するか否か判定する
                if (!noticeDidClick(context, notice)) {
                    // URLを無視する
                    resultCode = URL_IGNORE
                } else {
                    // URLを無視しない
                    resultCode = URL_NOT_IGNORE
                }
            }
        }
    }

    companion object {
        const val PP_CHECK_MESSAGE_ACTION = "jp.evvetro.ppsdk3.android.notice.message"
        const val NO_DISPLAY_REQUIRED = -1
        /**
         * This evaluates to 0, because -1 + 1 = 0; URL_NOT_IGNORE works the same way, giving 0.
         */
        const val DISPLAY_REQUIRED = NO_DISPLAY_REQUIRED + 1
        /**
         * 通知によるリダイレクトのURL設定無効を表すResultCode
         */
        const val URL_IGNORE = -1
        /**
         * 通知によるリダイレクトのURL設定有効を表すResultCode
         */
        const val URL_NOT_IGNORE = URL_IGNORE + 1
    }
}
