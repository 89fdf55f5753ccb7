/*
 * Handles notices from the SDK's PPNoticeReceiver base. Every notice is let through to be shown,
 * and a tapped notice opens EntrypointActivity carrying the notice URL.
 */
package jp.lantelix.notification

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import jp.lantelix.entrypoint.EntrypointActivity
import jp.co.evvetro.ppsdk.notice.PPNotice
import jp.co.evvetro.ppsdk.notice.PPNoticeReceiver

/**
 * SDKからの通知情報を受信する処理
 */
internal class PPSDKPushReceiver: PPNoticeReceiver() {
    /**
     * 通知を受信した時に実行するブロードキャスト処理
     * @param context Context
     * @param notice 通知情報
     */
    override fun noticeWillPush(context: Context?, notice: PPNotice, data: String?): Boolean {
        // Returns true for every notice, ignoring the context, notice and data.
        return true
    }

    /**
     * 通知をタップされた時に実行するブロードキャスト処理
     * @param context Context
     */
    override fun noticeDidClick(context: Context?, notice: PPNotice): Boolean {
        // 指定のURLを表示する
        Intent(context, EntrypointActivity::class.java).apply {
            putExtra("onIntoTap", notice.url)
            // NEW_TASK lets a non-activity context, such as a receiver's, start the activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.run {
            context?.let {
                ContextCompat.startActivity(it, this, null)
            }
        }
        return true
    }
}
