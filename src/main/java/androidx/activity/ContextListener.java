/*
 * Context-available listener that holds a ComponentActivity. When the context arrives, target 0
 * calls the static ComponentActivity.onContextAvailable, and any other target calls
 * FragmentActivity's static handler.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import contextaware.OnContextAvailableListener;

public final class ContextListener implements OnContextAvailableListener {
    public final ComponentActivity kind;
    public final int target;

    @Override
    public final void onContextAvailable(Context it) {
        switch (target) {
            case 0:
                ComponentActivity.onContextAvailable(kind, it);
                return;
            default:
                // If kind is a ComponentActivity but not a FragmentActivity, this cast throws
                // ClassCastException.
                FragmentActivity.onContextAvailable((FragmentActivity) kind, it);
                return;
        }
    }

    public ContextListener(ComponentActivity componentActivity, int index) {
        this.target = index;
        this.kind = componentActivity;
    }
}
