/*
 * Base class for a back-press handler: subclasses implement handleOnBackPressed, the enabled flag
 * starts from the constructor, and cancelCallbacks calls cancel on every registered Cancellable.
 */
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

import functions.Consumer;

public abstract class BackCallback {
    /**
     * A copy-on-write list, so cancelCallbacks can iterate it while cancellables are added or
     * removed.
     */
    public final CopyOnWriteArrayList<Cancellable> cancellables = new CopyOnWriteArrayList<>();
    public Consumer<Boolean> enabledChangedListener;
    public boolean enabled;

    public abstract void handleOnBackPressed();

    public final void cancelCallbacks() {
        for (Cancellable cancellable : cancellables) {
            cancellable.cancel();
        }
    }

    public BackCallback(boolean enabled) {
        this.enabled = enabled;
    }
}
