package app.network2;

/**
 * Request のハンドラー。
 */
public interface RequestHandler {

  /**
   * Maps an incoming request to the ErrorBody returned for it.
   */
  ErrorBody handle(ac.g_2 request);
}
