/*
 * Runnable that dispatches on target: 0 calls onBackPressed on an OnBackPressedDispatcher, 1 hands
 * the outer CaptureManager of a CaptureManager.Callback to handleCallback, and any other value
 * releases a ResourceCleaner.
 */
package androidx.activity;

import com.journeyapps.barcodescanner.CaptureManager;

import jp.co.evvetro.ppsdk.core.l2.s3resourcemanager.ResourceCleaner;

public final class CleanupRunnable implements Runnable {
    public final Object kind;
    public final int target;

    @Override
    public final void run() {
        switch (target) {
            case 0:
                ((OnBackPressedDispatcher) kind).onBackPressed();
                return;
            case 1:
                CaptureManager.handleCallback(((CaptureManager.Callback) kind).outer);
                return;
            // Any target other than 0 or 1, including negatives, lands here, and a kind of another
            // type makes the cast throw.
            default:
                ResourceCleaner.release((ResourceCleaner) kind);
                return;
        }
    }

    public CleanupRunnable(Object obj, int index) {
        this.target = index;
        this.kind = obj;
    }
}
