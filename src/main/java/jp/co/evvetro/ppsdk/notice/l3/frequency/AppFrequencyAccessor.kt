/*
 * Keeps the app-wide frequency setting as its raw JSON text, with the time passed in alongside it,
 * in a private preferences file, and reads both back. A setting is written only after its count
 * and seconds fields can be read.
 */
package jp.co.evvetro.ppsdk.notice.l3.frequency

import android.content.Context
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NAppFrequencyAccessorIF
import org.json.JSONObject

/**
 * アプリ全体のフリークエンシー設定 (S3 の appfrequency.json.gz: {"count": 回数, "seconds": 期間秒}) とその更新日時
 */
class AppFrequencyAccessor(context: Context) : PP3NAppFrequencyAccessorIF {
    private val preferences =
        context.getSharedPreferences("jp.evvetro.ppsdk3.pp3n_app_frequency", Context.MODE_PRIVATE)

    override val appFrequency: String? get() = preferences.getString("app_frequency", null)

    /**
     * Gives null rather than 0 when nothing was saved, because the key's presence is checked
     * before reading; a saved 0 still comes back as 0.
     */
    override val appFrequencyTime: Long?
        get() = if (preferences.contains("app_frequency_time")) preferences.getLong("app_frequency_time", 0) else null

    /** 保存する。count と seconds が無いファイルは保存せず false */
    override fun setAppFrequency(json: String, time: Long): Boolean {
        try {
            val frequency = JSONObject(json)
            // These values are read only so that a missing count or seconds, or one that can't be
            // read as a number, throws; they are not kept.
            frequency.getInt("count")
            frequency.getLong("seconds")
        } catch (e: Exception) {
            return false
        }
        preferences.edit().putString("app_frequency", json).putLong("app_frequency_time", time).apply()
        return true
    }
}
