package app.call;

import app.network2.ErrorBody;
import app.network2.ErrorInfo;
import connection.ExchangeCodec;
import stream.RequestBodySink;
import stream.ResponseBodySource;

public interface RequestCall {
    void cancel();

    /**
     * contentLength and openSource take the ErrorBody; openSink takes an ErrorInfo and a long
     * length.
     */
    long contentLength(ErrorBody errorBody);

    void enqueue(ErrorInfo errorInfo);

    /**
     * Runs synchronously and returns a result, unlike enqueue, which returns nothing.
     */
    ErrorBody.ExecutionResult executeSync(boolean expectContinue);

    void finish();

    ExchangeCodec getEventListener();

    RequestBodySink openSink(ErrorInfo errorInfo, long length);

    ResponseBodySource openSource(ErrorBody errorBody);

    void start();
}
