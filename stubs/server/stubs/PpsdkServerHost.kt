package stubs

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.zip.GZIPOutputStream
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONObject

/**
 * Stand-in for the notice SDK's server (api.ppsdk3.example: user info, device token) and its S3 file
 * store (s3.ppsdk3.example: ListObjectsV2 and GetObject of gzip JSON files).
 *
 * The store holds the objects that the test or the start command puts in ([putObject], [putNotice],
 * [putAppSetting], [putAppFrequency]); it signs nothing and checks no signature. The server keeps the
 * device tokens that devices register ([deviceTokens]: device uuid → token, null once unregistered) and
 * answers user info from what was put per app ([putUserInfo]).
 */
class PpsdkServerHost : StubServer.Host {
    private class S3Object(val data: ByteArray, val lastModified: Date)

    private val objects = TreeMap<String, S3Object>()
    private val userInfo = HashMap<String, String>()
    private val tokens = LinkedHashMap<String, String?>()

    /** Device uuid → the device token it registered last (null once unregistered). */
    @Synchronized
    fun deviceTokens(): Map<String, String?> = LinkedHashMap(tokens)

    override fun handles(host: String) = host == API_HOST || host == S3_HOST

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        if (request.getHeader(StubServer.ORIGINAL_HOST) == S3_HOST || url.host == S3_HOST) {
            val key = url.pathSegments.joinToString("/")
            // Any max-keys is honored, while S3 returns at most 1000 keys a page; delimiter and
            // start-after are ignored, so no CommonPrefixes are listed. A missing key gets only an
            // error Code, without the Message, Key and RequestId that S3 sends.
            return if (key.isEmpty()) listObjects(url.queryParameter("prefix") ?: "", url.queryParameter("continuation-token"),
                url.queryParameter("max-keys")?.toInt() ?: 1000)
            else objects[key]?.let { MockResponse().setBody(Buffer().write(it.data)) }
                ?: MockResponse().setResponseCode(404).setBody("<Error><Code>NoSuchKey</Code></Error>")
        }
        return when (url.encodedPath) {
            "/ppsdk3/v1/user_info" -> MockResponse().setBody(userInfo[url.queryParameter("app_id")] ?: "{}")
            "/ppsdk3/v1/device_token" -> {
                val body = JSONObject(request.body.readUtf8())
                tokens[body.getString("uuid")] = if (body.isNull("device_token")) null else body.getString("device_token")
                MockResponse().setBody(JSONObject().put("uuid", body.getString("uuid")).toString())
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** Puts [content] gzipped under [key], last modified at [lastModified]. */
    @Synchronized
    fun putObject(key: String, content: String, lastModified: Date = Date()) {
        val data = ByteArrayOutputStream()
        GZIPOutputStream(data).use { it.write(content.toByteArray()) }
        objects[key] = S3Object(data.toByteArray(), lastModified)
    }

    @Synchronized
    fun removeObject(key: String) {
        objects.remove(key)
    }

    /** Puts one notice file (`{"notices":[notice]}`) of the app, named by the notice's id; returns its key. */
    fun putNotice(packageName: String, notice: JSONObject, lastModified: Date = Date()): String {
        val key = resourcePrefix(packageName) + "notice/" + notice.getInt("id") + ".json.gz"
        putObject(key, JSONObject().put("notices", org.json.JSONArray().put(notice)).toString(), lastModified)
        return key
    }

    /** Puts the app setting file: when the notice files last changed, and the remote config values. */
    fun putAppSetting(packageName: String, noticeResourceUpdateTime: Long, remoteConfig: JSONObject = JSONObject()) =
        putObject(resourcePrefix(packageName) + "setting/app_setting.json.gz",
            JSONObject().put("notice_resource_update_time", noticeResourceUpdateTime).put("remote_config", remoteConfig).toString())

    /** Puts the app-wide frequency limit: at most [count] notices in [seconds]. */
    fun putAppFrequency(packageName: String, count: Int, seconds: Long) =
        putObject(resourcePrefix(packageName) + "notice/appfrequency.json.gz",
            JSONObject().put("count", count).put("seconds", seconds).toString())

    /** Sets the user info that the server answers for the app's devices. */
    @Synchronized
    fun putUserInfo(packageName: String, json: JSONObject) {
        userInfo[packageName] = json.toString()
    }

    private fun listObjects(prefix: String, continuationToken: String?, maxKeys: Int): MockResponse {
        // The continuation token is the last key of the previous page, read back as an exclusive
        // start, where S3 hands out an opaque token.
        val keys = objects.tailMap(continuationToken ?: prefix, continuationToken == null).keys
            .takeWhile { it.startsWith(prefix) }
        val page = keys.take(maxKeys)
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // The result has no Name or MaxKeys element, which S3 includes.
        val xml = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListBucketResult>")
            .append("<Prefix>").append(prefix).append("</Prefix><KeyCount>").append(page.size).append("</KeyCount>")
            .append("<IsTruncated>").append(keys.size > page.size).append("</IsTruncated>")
        page.forEach {
            // Each entry carries only Key and LastModified, without the ETag, Size and
            // StorageClass that S3 lists.
            xml.append("<Contents><Key>").append(it).append("</Key><LastModified>")
                .append(format.format(objects.getValue(it).lastModified)).append("</LastModified></Contents>")
        }
        if (keys.size > page.size) {
            xml.append("<NextContinuationToken>").append(page.last()).append("</NextContinuationToken>")
        }
        return MockResponse().setHeader("Content-Type", "application/xml").setBody(xml.append("</ListBucketResult>").toString())
    }

    companion object {
        const val API_HOST = "api.ppsdk3.example"
        const val S3_HOST = "s3.ppsdk3.example"

        /** The app's folder in the store: "ppsdk3-s3/" + SHA-256("android/" + package name) + "/". */
        fun resourcePrefix(packageName: String): String =
            "ppsdk3-s3/" + MessageDigest.getInstance("SHA-256").digest("android/$packageName".toByteArray())
                .joinToString("") { "%02x".format(it) } + "/"
    }
}
