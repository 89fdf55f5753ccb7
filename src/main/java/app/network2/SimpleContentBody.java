/*
 * Response body over an in-memory okio buffer, with media type and length fixed at construction;
 * each override just returns the stored value.
 */
package app.network2;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public final class SimpleContentBody extends ResponseBody {

    public final BufferedSource source;
    public final MediaType contentType;
    public final long contentLength;

    /**
     * The length is reported exactly as passed and is not taken from the buffer, so it must match
     * the buffer's size or be -1.
     */
    public SimpleContentBody(MediaType contentType, long contentLength, Buffer source) {
        super();
        this.source = source;
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
