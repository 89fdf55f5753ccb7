/*
 * Request body that writes a slice of a byte array: byteCount bytes starting at offset.
 */
package app.network2

import okhttp3.MediaType
import okio.BufferedSink

class ByteArrayRequestBody(
    private val mediaType: MediaType?,
    private val bytes: ByteArray,
    private val byteCount: Int,
    private val offset: Int
) : ContentBody() {

    override fun contentType(): MediaType? {
        return mediaType
    }

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes, offset, byteCount)
    }

    /**
     * Matches exactly what writeTo sends, so the two must not diverge.
     */
    override fun contentLength(): Long = byteCount.toLong()
}
