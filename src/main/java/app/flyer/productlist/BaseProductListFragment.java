/*
 * Base class for ProductListFragment: it wraps the host context for the fragment's component,
 * creates that component lazily and injects the fragment once on attach. onAttach (either
 * overload) must run first: it creates the wrapper, then casts the generated component to
 * ProductListInjector and passes this instance cast to ProductListFragment. The wrapper, the
 * component manager and the injected flag are instance state shared by these methods.
 */
package app.flyer.productlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import jp.lantelix.pages.flyer.productlist.ProductListFragment;

public abstract class BaseProductListFragment extends Fragment implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public boolean contextFixDisabled;
   /**
    * Volatile so that the double-checked creation in generatedComponent publishes a fully built
    * manager; componentLock is held only while creating it.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public BaseProductListFragment() {
   }

   public BaseProductListFragment(int layout) {
      super(layout);
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Read once, together with the wrapper; getContext uses it to decide whether to return
         // null after detach.
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A wrapper left from an earlier attach must belong to this same activity, so a fragment
      // reattached to a different activity fails the check below.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The injected flag keeps injection to a single time even if both onAttach overloads run for
      // the same attach.
      if (!this.injected) {
         this.injected = true;
         ((ProductListInjector) this.generatedComponent()).inject((ProductListFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated with this inflater get a context wrapped for this fragment instead of the
      // plain host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ProductListInjector) this.generatedComponent()).inject((ProductListFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      // After detach super.getContext() is null; unless the fix flag is disabled, this returns
      // null too instead of the old wrapper.
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      }
      this.ensureContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
