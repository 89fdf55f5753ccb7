/*
 * Callback contract that receives a session event as a CardLoadTask.
 */
package crashlytics.session;

public interface SessionEventHandler {
  void onSessionEvent(CardLoadTask sessionEvent);
}
