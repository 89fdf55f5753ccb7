/*
 * Consumer that routes each accepted value by target. A target of 0 refreshes an
 * OnBackPressedDispatcher's back-invoked callback state, and any other target passes a
 * Configuration to a FragmentManager.
 */
package androidx.activity;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;

import compat.BuildCompat;

import functions.Consumer;

public final class ConsumerAdapter implements Consumer {
    public final Object kind;
    public final int target;

    @Override
    public final void accept(Object obj) {
        switch (target) {
            case 0:
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) kind;
                Boolean it = (Boolean) obj;
                // The refresh runs only when BuildCompat reports API level T or newer, so on older
                // levels accepting a value does nothing.
                if (BuildCompat.isAtLeastT()) {
                    dispatcher.updateBackInvokedCallbackState();
                    return;
                }
                return;
            default:
                FragmentManager fragmentManager = (FragmentManager) kind;
                Configuration configuration = (Configuration) obj;
                // The configuration is passed on, with false as the first argument, only while the
                // parent is added; otherwise the value is dropped.
                if (fragmentManager.isParentAdded()) {
                    fragmentManager.dispatchConfigurationChanged(false, configuration);
                    return;
                }
                return;
        }
    }

    public ConsumerAdapter(Object obj, int index) {
        this.target = index;
        this.kind = obj;
    }
}
