/*
 * Server-side variant of HttpApiException, built like the client one: the status code moves ahead
 * of the detail code for the superclass, then reference arguments are null-checked.
 */
package app.api.error;

public final class HttpServerException extends HttpApiException {
    public HttpServerException(String requestUrl, String detailCode, int statusCode, String msg) {
        super(requestUrl, statusCode, detailCode, msg);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestUrl, "requestUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailCode, "detailCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
