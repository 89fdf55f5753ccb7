package app.network2

import app.io.DataSink

/**
 * byteCount comes before offset in the constructor.
 */
class ByteArrayRequestBody(
    private val mediaType: ContentType?,
    private val bytes: ByteArray,
    private val byteCount: Int,
    private val offset: Int
) : ContentBody() {

    override fun getContentType(): ContentType? {
        return mediaType
    }

    override fun writeTo(sink: DataSink) {
        // Writes only bytes[offset, offset + byteCount), matching the reported length.
        sink.write(bytes, offset, byteCount)
    }

    override fun getContentLength(): Long = byteCount.toLong()
}
