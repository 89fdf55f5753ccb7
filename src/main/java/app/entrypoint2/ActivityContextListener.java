package app.entrypoint2;

import android.content.Context;

import jp.lantelix.entrypoint.EntrypointActivity;

public final class ActivityContextListener implements b.b_2 {
    public final HiltEntrypointActivity activity;

    public ActivityContextListener(HiltEntrypointActivity hiltEntrypointActivity) {
        this.activity = hiltEntrypointActivity;
    }

    @Override
    public final void a(Context context) {
        final HiltEntrypointActivity activity = this.activity;
        // The flag is set before inject, so a second context callback or a re-entrant call skips
        // injection.
        if (!activity.injected) {
            activity.injected = true;
            ((EntrypointInjector) activity.k()).inject((EntrypointActivity) activity);
        }
    }
}
