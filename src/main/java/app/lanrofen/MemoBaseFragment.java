/*
 * Base fragment that wires a subclass into a Dagger Hilt fragment component. On attach it builds a
 * context wrapper around the host context. It then fetches the component, created lazily under a
 * lock, and injects the fragment once. getContext and onGetLayoutInflater return that wrapper, so
 * views inflated here and callers of getContext resolve through the component. The default view
 * model factory is wrapped so view models can come from Hilt.
 */
package app.lanrofen;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import jp.lantelix.pages.recipelist.RecipeListFragment;
import recipelist.RecipeListFragmentInjector;

/**
 * Hilt base of the recipe list: injects RecipeListFragment through RecipeListFragmentInjector on
 * first attach.
 */
public abstract class MemoBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the first attached context and reused afterwards, even after detach.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile together with the second null check under componentManagerLock means at most one
     * manager is ever created, even when threads race.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public MemoBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // disableGetContextFix is read here, and only once, so the first attach fixes how
            // getContext behaves when the fragment is detached.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Set before injecting, so a re-attach of the same instance skips injection; the cast
        // throws unless this is a RecipeListFragment.
        if (!injected) {
            injected = true;
            ((RecipeListFragmentInjector) generatedComponent()).injectRecipeListFragment((RecipeListFragment) this);
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
