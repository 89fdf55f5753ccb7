package app.network2;

import kc.u_2;

/**
 * A call is a request that can be enqueued or canceled.
 */
public interface Call extends Cloneable {
  /** Returns the request of this call. */
  ErrorInfo request();

  /**
   * Schedules the request with the given callback.
   */
  void enqueue(u_2.a responseCallback);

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
    zb.e_2 newCall(ErrorInfo request);
  }
}
