/*
 * Single-method hook that turns an interceptor chain into a response.
 */
package app.network2;

import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Request のハンドラー。
 */
public interface RequestHandler {

  Response handle(RealInterceptorChain request);
}
