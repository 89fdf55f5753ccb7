/*
 * Formats, parses and compares notice times against the system clock, using one pattern for
 * publish times and another for LastModified values, with formatters set to UTC.
 */
package jp.co.evvetro.ppsdk.notice.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 通知の日時
 * お知らせの publish_start / publish_end は ISO 8601 (例: 2024-05-01T10:00:00+09:00)、
 * S3 の LastModified は UTC (例: 2024-05-01T01:00:00.000Z)。
 */
object NoticeTimeUtil {
    /**
     * XXX writes a zero offset as Z, so getCurrentTime, formatting in UTC, ends in Z rather than
     * +00:00; parsing accepts either form.
     */
    private const val PUBLISH_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"
    private const val LAST_MODIFIED_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSX"

    fun nowMillis(): Long = System.currentTimeMillis()

    /** 現在時刻 (配信期間と同じ形式) */
    fun getCurrentTime(): String = format(PUBLISH_TIME_FORMAT).format(Date(nowMillis()))

    /** 配信期間の日時までのミリ秒 (過ぎていれば負) */
    fun getTimeUntil(time: String): Long = format(PUBLISH_TIME_FORMAT).parse(time)!!.time - nowMillis()

    /** 配信期間の日時 (無い・読めない場合は null) */
    fun convertPushTime(time: String?): Date? =
        try { time?.let { format(PUBLISH_TIME_FORMAT).parse(it) } } catch (e: Exception) { null }

    /** S3 の LastModified をエポックミリ秒にする (読めない場合は 0) */
    fun convertLastModifiedDateToInt(lastModified: String): Long =
        try { format(LAST_MODIFIED_FORMAT).parse(lastModified)!!.time } catch (e: Exception) { 0L }

    /**
     * SimpleDateFormat holds mutable state, so one is built per call rather than shared; the UTC
     * zone only shapes output, since parsed text carries its own offset.
     */
    private fun format(pattern: String) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
