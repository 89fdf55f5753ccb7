package app.call;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

public interface RequestCall {
    void cancel();

    /**
     * contentLength and openSource take the Response; openSink takes a Request and a long
     * length.
     */
    long contentLength(Response errorBody);

    void enqueue(Request errorInfo);

    /**
     * Runs synchronously and returns a result, unlike enqueue, which returns nothing.
     */
    Response.Builder executeSync(boolean expectContinue);

    void finish();

    RealConnection getEventListener();

    Sink openSink(Request errorInfo, long length);

    Source openSource(Response errorBody);

    void start();
}
