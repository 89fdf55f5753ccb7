/*
 * Percent-encodes each slash-separated segment and turns URLEncoder's + into %20, so "a b/c+d"
 * becomes "a%20b/c%2Bd".
 */
package jp.co.evvetro.ppsdk.core.util

import java.net.URLEncoder

object PathEncoder {
    /** パスの各要素をURLエンコードする ("/" はそのまま) */
    fun encode(path: String): String =
        path.split("/").joinToString("/") { URLEncoder.encode(it, "UTF-8").replace("+", "%20") }
}
