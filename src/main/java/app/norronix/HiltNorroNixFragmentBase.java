/*
 * Attaches a NorroNixFragment to Hilt. The first attach builds a context wrapper, lazily creates a
 * FragmentComponentManager under componentLock, casts its component to NorroNixInjector and
 * injects the fragment. After that, getContext returns the wrapper, inflaters are cloned into a
 * Hilt wrapper, and view models come from Hilt's fragment factory wrapped around the default one.
 * Re-attaching to a different activity is rejected.
 */
package app.norronix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import jp.lantelix.pages.norronix.NorroNixFragment;

/**
 * Hilt base class for NorroNixFragment only; the casts in onAttach fail for any other
 * subclass.
 */
public abstract class HiltNorroNixFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once in initContextWrapper and returned by getContext from then on.
     */
    public ContextWrapper contextWrapper;
    /**
     * Lock object used only by generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager = null;
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
     * answering with the wrapper after detach.
     */
    public boolean hasHiltContext = false;
    /**
     * Ensures injection happens at most once per instance.
     */
    public boolean injected = false;

    public HiltNorroNixFragmentBase() {}

    public HiltNorroNixFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Because super.onAttach(context) can call onAttach(Activity), both overloads may run
        // during one attach; this flag stops a second injection.
        if (!this.injected) {
            this.injected = true;
            ((NorroNixInjector) generatedComponent()).injectNorroNixFragment((NorroNixFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // With no wrapper yet any activity passes; with one, the wrapper's activity must be this
        // one or checkState throws.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((NorroNixInjector) generatedComponent()).injectNorroNixFragment((NorroNixFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning into a wrapper tied to this fragment gives inflated views the fragment's Hilt
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and the flag is false, so this returns null;
        // after detach, the flag decides between null and the old wrapper.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory on to Hilt's fragment factory instead of returning it
        // directly.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Both fields come from super.getContext() on the first call only; later calls, even under
        // a new activity, keep the first wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner check stops two
        // threads that both saw null from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
