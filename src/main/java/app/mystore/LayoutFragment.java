/*
 * Sets up dependency injection for MyStoreSettingFragment, which must be the concrete subclass. On
 * the first attach it wraps the host context in a component-aware ContextWrapper and builds a
 * FragmentComponentManager. It then passes the fragment to the component's
 * injectMyStoreSettingFragment exactly once. Both onAttach overloads and getContext share the
 * wrapper, the manager and the injected flag. getContext and the layout inflater hand out wrappers
 * instead of the bare context, so inflated views and callers reach the fragment component.
 */
package app.mystore;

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

import jp.lantelix.pages.mystoresetting.MyStoreSettingFragment;
import mystoresetting.MyStoreSettingFragmentInjector;

public abstract class LayoutFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created once by initializeComponentContext and then returned by getContext for the rest of
     * the fragment's life, even across a later attach to the same activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Stays false until the first initializeComponentContext call, because it is only ever written
     * there. While false, getContext returns null whenever the base fragment has no context.
     */
    public boolean contextDisabled;
    /**
     * Null until the first generatedComponent call; every later call reuses the same manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component injects this instance once no matter
     * which overload runs first.
     */
    public boolean injected = false;

    /**
     * Runs only once. contextDisabled is read at the same moment, from the context present at
     * first attach.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // super.getContext() is the base fragment's context, not the wrapper that this class's
            // getContext returns, so it must be read after super.onAttach has run.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field ensures a second thread sees a fully built
        // manager, and the lock ensures only one is built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentContext, so the check compares against the activity of an
        // earlier attach. On the first attach it is null and the check passes.
        ContextWrapper wrapper = this.contextWrapper;
        // The wrapper keeps the first activity, so attaching again to a different one is rejected.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        // The flag is set before injecting because both onAttach overloads can run, and injection
        // must happen once. The cast fails unless this instance is a MyStoreSettingFragment.
        this.injected = true;
        ((MyStoreSettingFragmentInjector) generatedComponent()).injectMyStoreSettingFragment((MyStoreSettingFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here receive the component-aware context wrapper instead of the raw
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same once-only setup as the Activity overload, but without the check that the activity
        // is unchanged.
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MyStoreSettingFragmentInjector) generatedComponent()).injectMyStoreSettingFragment((MyStoreSettingFragment) this);
    }

    /**
     * Passes the layout id to Fragment, which inflates it as the fragment's default view.
     */
    public LayoutFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public LayoutFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach this returns null unless contextDisabled is set; otherwise it always
        // returns the wrapper.
        if (super.getContext() == null && !this.contextDisabled) {
            return null;
        }
        // Also reached when the base context is null but contextDisabled is true, so a detached
        // fragment still returns the wrapper from its first attach.
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the fragment's default factory as its fallback for view models
        // it does not build itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
