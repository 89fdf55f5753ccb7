package app.purchasehistory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class BaseBottomSheetFragment extends com.google.android.material.bottomsheet.c_2 implements k8.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean hasBaseContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object k() {
        // Double-checked locking on a volatile field, so the manager is created only once.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }

        return this.componentManager.k();
    }

    /**
     * Builds the wrapper once from the host context. hasBaseContext keeps the result of f8.a_2.a
     * for getContext.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.hasBaseContext = f8.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper outlives an attach, so reattaching to a different activity must fail rather
        // than keep the old context.
        c3.o.e(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads check this flag, so injection runs only once whichever is
        // called.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) k()).injectFragment((PurchaseHistoryFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater is wrapped around itself, so inflated views see this fragment's context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) k()).injectFragment((PurchaseHistoryFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and f8.a_2.a returned false. Otherwise the
        // wrapper, built lazily.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final z0_2.b_2 getDefaultViewModelProviderFactory() {
        return h8.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
