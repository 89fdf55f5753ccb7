package app.api.error;

public final class HttpClientException extends HttpApiException {
    /**
     * Parameter order differs from the superclass: detailCode comes before statusCode here.
     */
    public HttpClientException(String requestUrl, String detailCode, int statusCode, String msg) {
        super(requestUrl, statusCode, detailCode, msg);
        androidx.datastore.preferences.protobuf.e_2.e(requestUrl, "requestUrl", detailCode, "detailCode", msg, "msg");
    }
}
