/*
 * One abstract method, so a lambda can serve as the callback.
 */
package mystoresetting;

/**
 * Told when the fragment component is cleared.
 */
public interface ClearCallback {
    void onClear();
}
