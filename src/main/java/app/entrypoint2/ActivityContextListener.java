/*
 * Runs member injection for a HiltEntrypointActivity the first time its context becomes available,
 * by casting the activity's generated component to EntrypointInjector. The activity's injected
 * flag makes later notifications do nothing.
 */
package app.entrypoint2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.lantelix.entrypoint.EntrypointActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final HiltEntrypointActivity activity;

    public ActivityContextListener(HiltEntrypointActivity hiltEntrypointActivity) {
        this.activity = hiltEntrypointActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final HiltEntrypointActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback cannot inject twice.
            activity.injected = true;
            ((EntrypointInjector) activity.generatedComponent()).inject((EntrypointActivity) activity);
        }
    }
}
