/*
 * Decides whether a notice may be shown by counting recorded imp events in a sliding window and
 * comparing the count with a limit. Both the app-wide check and the per-notice check end in check,
 * which returns the verdict together with the limit and the count so that both can be logged.
 */
package jp.co.evvetro.ppsdk.notice.l2

import android.os.HandlerThread
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NFrequencyCheckResult
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NFrequencyControllerIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeContextIF
import org.json.JSONObject

/**
 * フリークエンシー制限: 直近 seconds 秒の imp が count 回に達していれば通知しない
 * アプリ全体は全お知らせの imp、お知らせ単位はそのお知らせの imp を数える。
 */
@ExperimentalUnsignedTypes
class FrequencyController(
    private val sdkContext: PP3CSDKContextIF,
    private val noticeContext: PP3NNoticeContextIF
) : PP3NFrequencyControllerIF {

    /** アプリ全体の制限 (設定ファイルが無ければ制限なし) */
    override fun checkAppFrequency(noticeId: Int, now: Date): PP3NFrequencyCheckResult {
        // With no stored app-wide limit, every notice passes and the result carries no frequency
        // or count.
        val appFrequency = noticeContext.appFrequencyAccessor.appFrequency ?: return PP3NFrequencyCheckResult(true)
        return check(null, JSONObject(appFrequency), now)
    }

    override fun checkNoticeFrequency(noticeId: Int, frequency: JSONObject, now: Date): PP3NFrequencyCheckResult =
        check(noticeId, frequency, now)

    private fun check(noticeId: Int?, frequency: JSONObject, now: Date): PP3NFrequencyCheckResult {
        // The window starts at now minus seconds and is formatted in UTC; with seconds 3600 and
        // now at 12:00:00.000 UTC, it starts at 11:00:00.000 UTC.
        val since = SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(now.time - frequency.getLong("seconds") * 1000L))
        val count = noticeContext.noticeEventDBAccessor.countNoticeEventData(noticeId, "imp", since) ?: 0
        // With count 3, results from 0 to 2 pass and 3 or more block; a null from the database
        // counts as 0.
        return PP3NFrequencyCheckResult(count < frequency.getInt("count"), frequency, count)
    }

    /** 状態による処理は無い */
    fun updateState(sdkThread: HandlerThread) {}
}
