/*
 * Converts a JSON array into a same-length array of its elements as text.
 */
package jp.co.evvetro.ppsdk.notice.util

import org.json.JSONArray

object NoticeJsonUtil {
    /** JSON配列の各要素を文字列にする */
    fun toStringArray(array: JSONArray): Array<String> = Array(array.length()) { array.getString(it) }
}
