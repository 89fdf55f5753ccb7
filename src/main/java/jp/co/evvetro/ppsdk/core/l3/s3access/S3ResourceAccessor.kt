/*
 * Lists and downloads objects from the bucket host in PP3CConst and signs each GET with SigV4,
 * using the key pair from the app settings. Both entry points go through request, which returns
 * the raw body only on HTTP 200 and logs an exception and returns null, so callers see null for
 * every failure. listObjects parses one ListObjectsV2 page, and the caller repeats the call with
 * the returned continuation token; getObject and getMultiObj gunzip each body to text.
 */
package jp.co.evvetro.ppsdk.core.l3.s3access

import android.util.Xml
import java.io.StringReader
import java.net.URL
import jp.co.evvetro.ppsdk.core.consts.PP3CConst
import jp.co.evvetro.ppsdk.core.interfaces.PP3CListObjectsV2Output
import jp.co.evvetro.ppsdk.core.interfaces.PP3CS3Obj
import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF
import jp.co.evvetro.ppsdk.core.network.common.HttpConnector
import jp.co.evvetro.ppsdk.core.util.PathEncoder
import jp.co.evvetro.ppsdk.core.util.StreamUtils
import org.xmlpull.v1.XmlPullParser

/**
 * サーバーリソース (S3) の一覧と取得。リクエストは SigV4 で署名する。
 * オブジェクトは gzip の JSON で、展開した文字列を返す。
 */
class S3ResourceAccessor(private val sdkContext: PP3CSDKContextIF) {
    private val endpoint = "https://${PP3CConst.s3Domain}/"

    /** prefix 以下のオブジェクト一覧 (ListObjectsV2 の1ページ)。取得できない場合は null */
    fun listObjects(prefix: String, continuationToken: String?): PP3CListObjectsV2Output? {
        // list-type=2 selects ListObjectsV2. The same map is both signed and written into the URL,
        // so every parameter must be added before request runs.
        val query = hashMapOf("list-type" to "2", "prefix" to prefix)
        if (continuationToken != null) {
            query["continuation-token"] = continuationToken
        }
        val xml = request(endpoint, query) ?: return null
        return try {
            parseListObjects(xml.toString(Charsets.UTF_8))
        } catch (e: Exception) {
            null
        }
    }

    /** オブジェクトを取得して展開する。取得できない場合は null */
    fun getObject(key: String): String? {
        // PathEncoder escapes each segment but keeps the slashes, so the key "a b/c.json.gz"
        // becomes "a%20b/c.json.gz" in the path.
        val data = request(endpoint + PathEncoder.encode(key), HashMap()) ?: return null
        return try {
            // A body that is not valid gzip throws and becomes null here, the same result as a
            // failed download.
            StreamUtils.gunzipText(data)
        } catch (e: Exception) {
            null
        }
    }

    /** 各オブジェクトを順に取得し、内容 (失敗時は null) をコールバックに渡す */
    fun getMultiObj(objects: List<PP3CS3Obj>, callback: (PP3CS3Obj, String?) -> Unit) {
        for (s3Obj in objects) {
            // Downloads run one after another, and a failure for one object is passed as null
            // without stopping the rest.
            callback(s3Obj, getObject(s3Obj.url))
        }
    }

    private fun request(url: String, query: HashMap<String, String>): ByteArray? {
        return try {
            val headers = HashMap<String, String>()
            val setting = sdkContext.appSettingAccessor
            // headers goes into signRequest, and whatever it holds afterwards is copied onto the
            // connection, so the signed header set and the sent header set come from one map.
            val authorization = S3SigV4Signer(URL(url))
                .signRequest(headers, query, setting.s3AccessKey, setting.s3SecretKey, "")
            // Under SigV4 this canonical query string must match the one the signature covered; if
            // it is null or empty, the URL gets no query part.
            val queryString = S3RequestSigner.SigningUtils.buildCanonicalQueryString(query)
            val connection = HttpConnector.open(if (queryString.isNullOrEmpty()) url else "$url?$queryString")
                ?: return null
            try {
                // Host is set by the connection itself
                headers.filterKeys { it != "Host" }.forEach { (name, value) -> connection.setRequestProperty(name, value) }
                connection.setRequestProperty("Authorization", authorization)
                // Any other status returns null without reading the error body; use closes the
                // stream before disconnect runs.
                if (connection.responseCode == 200) connection.inputStream.use { it.readBytes() } else null
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            sdkContext.debugLogGenerator.generateDebugLog("error", "S3通信失敗[$url : $e]", null)
            null
        }
    }

    private fun parseListObjects(xml: String): PP3CListObjectsV2Output {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))
        val s3Data = ArrayList<PP3CListObjectsV2Output.S3Data>()
        // These hold the latest values seen and are not reset between entries; each closing
        // Contents tag copies them into a new entry.
        var key = ""
        var lastModified = ""
        var truncated = false
        var next: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "Key" -> key = parser.nextText()
                    "LastModified" -> lastModified = parser.nextText()
                    "IsTruncated" -> truncated = parser.nextText() == "true"
                    "NextContinuationToken" -> next = parser.nextText()
                }
            } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "Contents") {
                s3Data.add(PP3CListObjectsV2Output.S3Data(key, lastModified))
            }
        }
        // next stays null when the response has no NextContinuationToken.
        return PP3CListObjectsV2Output(s3Data, truncated, next)
    }
}
