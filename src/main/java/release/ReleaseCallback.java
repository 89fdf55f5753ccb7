/*
 * One abstract method, so a lambda can be passed as the callback.
 */
package release;

/**
 * Told when the fragment component is released.
 */
public interface ReleaseCallback {
    void onRelease();
}
