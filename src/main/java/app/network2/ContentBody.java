/*
 * Abstract base for content written to an okio sink: subclasses supply the media type and the
 * bytes, and the length defaults to unknown.
 */
package app.network2;

import okhttp3.MediaType;
import okio.BufferedSink;

/** 書き込み先へ出力される内容の基本クラス。 */
public abstract class ContentBody {

    public static final Companion EMPTY = new Companion();

    /** 内容の種類 */
    public abstract MediaType contentType();

    /** 内容の長さ、不明な場合は -1。 */
    public long contentLength() {
        // A length of -1 means unknown; subclasses that know their size override this.
        return -1L;
    }

    public abstract void writeTo(BufferedSink bufferedSink);

    public static final class Companion {
    }
}
