/*
 * Supplies a saved-state Bundle by delegating on target. A target of 0 passes kind, cast to
 * ComponentActivity, to ComponentActivity.saveState, and any other target passes it as a
 * SavedStateHandle to SavedStateHandle.saveState.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import savedstate.SavedStateRegistry;

public final class BundleSupplier implements SavedStateRegistry.SavedStateProvider {
    public final Object kind;
    public final int target;

    @Override
    public final Bundle saveState() {
        switch (target) {
            case 0:
                return ComponentActivity.saveState((ComponentActivity) kind);
            // If kind is not a SavedStateHandle, the cast throws ClassCastException.
            default:
                return SavedStateHandle.saveState((SavedStateHandle) kind);
        }
    }

    public BundleSupplier(Object obj, int index) {
        this.target = index;
        this.kind = obj;
    }
}
