/*
 * Reads a whole stream as UTF-8 text and closes it afterwards. gunzipText first wraps the byte
 * array in a GZIP reader, so data that is not gzip throws an IOException to the caller.
 */
package jp.co.evvetro.ppsdk.core.util

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.zip.GZIPInputStream

object StreamUtils {
    /** ストリームを UTF-8 の文字列として読み切って閉じる */
    fun readText(inputStream: InputStream): String = inputStream.use { it.readBytes().toString(Charsets.UTF_8) }

    /** gzip のデータを展開して文字列にする */
    fun gunzipText(data: ByteArray): String = readText(GZIPInputStream(ByteArrayInputStream(data)))
}
