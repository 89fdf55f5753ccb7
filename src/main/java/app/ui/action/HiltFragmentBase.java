/*
 * Base fragment that performs Hilt injection by hand. A FragmentComponentManager is created lazily
 * under a lock, and it wraps the fragment's context and layout inflater. On the first attach, the
 * component is cast to SplashInjector and injects this fragment, so the instance must be a
 * SplashFragment. The injected flag limits injection to one call across both onAttach overloads.
 */
package app.ui.action;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;



import jp.lantelix.pages.splash.SplashFragment;

/**
 * Activityにひもづくフラグメント 基本クラス。
 */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Guards the one-time creation of componentManager; the field is volatile, so a manager built
     * on one thread is seen fully by other threads.
     */
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    // コンポーネントマネージャーを一度だけ生成し、そのコンポーネントを返す。
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public HiltFragmentBase() {
    }

    /**
     * @see Fragment#Fragment(int)
     */
    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public boolean injected = false;

    public ContextWrapper contextWrapper;
    public boolean contextFromBase;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext because this class's getContext override calls back into this
            // method.
            var baseContext = super.getContext();

            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            // getContext uses this flag to decide between returning null and returning the wrapper
            // when the base context is null.
            contextFromBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        var wrapper = contextWrapper;
        // Once a wrapper exists, attaching to a different activity fails here instead of reusing a
        // wrapper bound to the old activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SplashInjector) generatedComponent()).inject((SplashFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // 基底の Context がなく、フラグも立っていなければ null を返す。それ以外はラッパーを返す。
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFromBase) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        // The AndroidX Fragment forwards this call to onAttach(Activity) when hosted by an
        // activity, so injection may already have run and the flag below skips a second injection.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SplashInjector) generatedComponent()).inject((SplashFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory supplies view models, with the default factory passed in as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
