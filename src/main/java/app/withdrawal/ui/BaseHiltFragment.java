/*
 * Base fragment that hooks Hilt into a withdrawal screen: it lazily creates a
 * FragmentComponentManager, wraps the fragment's context and layout inflater so lookups go through
 * Hilt, and performs member injection on the first attach. Both onAttach overloads run
 * initContextWrapper first. Then, guarded by the shared injected flag, they cast the generated
 * component to WithdrawalFragmentInjector and inject this instance, which must be a
 * WithdrawalFragment for the cast to succeed.
 */
package app.withdrawal.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;



import fragmentcontext.ContextFixFlag;

import jp.lantelix.pages.withdrawal.WithdrawalFragment;



public abstract class BaseHiltFragment extends Fragment
        implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean hiltContextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseHiltFragment() {
        super();
    }


    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and the flag read from
     * ContextFixFlag at that time.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hiltContextReady = ContextFixFlag.isFragmentContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The volatile field lets other threads see the finished manager without taking the lock.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so ViewModels can be created by
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Returns null before attach unless the context fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = contextWrapper;
        // Throws if the wrapper from an earlier attach belongs to a different activity; a first
        // attach, with no wrapper yet, always passes.
        Preconditions.checkState(
                currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not"
                                + " be retained.");
        initContextWrapper();
        // The flag limits injection to one run even if both onAttach overloads are called.
        if (!injected) {
            injected = true;
            WithdrawalFragmentInjector injector = (WithdrawalFragmentInjector)generatedComponent();
            injector.inject((WithdrawalFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper so views inflated by this fragment get
        // that context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            WithdrawalFragmentInjector injector = (WithdrawalFragmentInjector)generatedComponent();
            injector.inject((WithdrawalFragment) this);
        }
    }
}
