/*
 * Listener reporting errors, readiness, three-part logged events and completion.
 */
package app.entrypoint2;

public interface EntrypointCallback {
    void onError(Throwable error);

    void onReady();

    void onLogEvent(String category, String action, String label);

    void onComplete();
}
