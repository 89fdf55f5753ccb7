package app.network2;

import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

/**
 * A call is a request that can be enqueued or canceled.
 */
public interface Call extends Cloneable {
  /** Returns the request of this call. */
  Request request();

  /**
   * Schedules the request with the given callback.
   */
  void enqueue(Callback responseCallback);

  /**
   * Cancels the request.
   */
  void cancel();

  /**
   * Returns true if this call has been executed.
   */
  boolean isExecuted();

  /**
   * Creates a new call for each request passed to it.
   */
  interface CallFactory {
    RealCall newCall(Request request);
  }
}
