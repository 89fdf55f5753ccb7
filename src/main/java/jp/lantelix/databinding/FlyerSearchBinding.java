/*
 * Binds a product list screen that includes a search bar binding. It shows either a centered
 * loader or the product list, based on a Boolean loading LiveData from ProductListViewModel.
 * setViewModel, LiveData updates reported through onFieldChange, and invalidateAll each set a bit
 * in mDirtyFlags and request a rebind. executeBindings consumes those bits, re-registers the
 * LiveData, sets both visibilities and then runs the included binding. The included binding is
 * kept in step, because invalidateAll, setLifecycleOwner and hasPendingBindings also forward to
 * it.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import jp.lantelix.R;
import jp.lantelix.views.loading.CenteringLoader;
import app.flyer.productlist.ProductListViewModel;

/**
* フライヤーサーチビューを表すデータバインディングクラス
*/
public final class FlyerSearchBinding extends ProductListBinding {
    /**
     * Declares that the view in slot 1, the product list layout, contains an included
     * flyer_search_view layout whose binding is placed in slot 3 of the five-slot bindings array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        String[] includes = {"flyer_search_view"};
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, includes, new int[]{3}, new int[]{R.layout.flyer_search_view});
    }
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        FlyerSearchBinding.sViewsWithIds.put(R.id.recycler_view_flyer_products, 4);
    }
    /**
     * Bits: 0x1 means the loading LiveData changed, 0x2 the included search binding changed, 0x4 a
     * new view model and 0x8 a full invalidate; the constructor's invalidateAll replaces the
     * all-ones start value with 8.
     */
    public long mDirtyFlags = -1L;
    public final androidx.appcompat.widget.LinearLayoutCompat productList;
    public final jp.lantelix.views.loading.CenteringLoader loader;

    public FlyerSearchBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FlyerSearchBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 3 holds the included search view's binding built from sIncludes, and slot 4 holds
        // the recycler view found by id.
        super(bindingComponent, root, (FlyerSearchBinding2) bindings[3], (RecyclerView) bindings[4]);
        ViewDataBinding searchBinding = this.flyerSearchView;
        if (searchBinding != null) {
            // the included search view reports to this binding
            setContainedBinding(searchBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.productList = (LinearLayoutCompat) bindings[1];
        this.productList.setTag(null);
        this.loader = (CenteringLoader) bindings[2];
        this.loader.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int viewModelLoadingVisibleInt3 = 0;
        java.lang.Boolean viewModelLoadingD = null;
        boolean viewModelLoadingVisibleInt = false;
        int viewModelLoadingVisibleInt2 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        final ProductListViewModel viewModel = mViewModel;

        // Mask 13 is bits 0x1, 0x4 and 0x8, so a change reported only by the search view (0x2)
        // skips the visibility work and reaches only executeBindingsOn below.
        if ((dirtyFlags & 13) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // The LiveData is re-registered in observed slot 0 on each pass, so a new view
                // model's LiveData replaces the old one and a null unregisters it; its updates
                // reach onFieldChange only while a lifecycle owner is set.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingD = viewModelLoading.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingVisibleInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingD);
            if((dirtyFlags & 13) != 0) {
                if(viewModelLoadingVisibleInt) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingVisibleInt2 = viewModelLoadingVisibleInt ? android.view.View.VISIBLE : android.view.View.GONE;
                // read ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                viewModelLoadingVisibleInt3 = viewModelLoadingVisibleInt ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: loading true gives productList GONE and loader VISIBLE; false, or a null value
        // from a missing view model or LiveData, unboxes to false and gives productList VISIBLE
        // and loader GONE.
        if ((dirtyFlags & 13) != 0) {
            this.productList.setVisibility(viewModelLoadingVisibleInt3);
            this.loader.setVisibility(viewModelLoadingVisibleInt2);
        }
        // run the pending bindings of the included search view
        executeBindingsOn(this.flyerSearchView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the loading LiveData and slot 1 is the included search binding, and any other
        // slot returns false. In both slots only fieldId 0 sets a bit, so other field ids return
        // false without a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            FlyerSearchBinding2 searchView = (FlyerSearchBinding2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.LiveData viewModelLoading = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change inside the included search binding also counts, so callers that wait
        // for bindings to settle also wait for the search bar.
        if (this.flyerSearchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // The included binding is invalidated as well, so a full rebind also refreshes the search
        // bar.
        this.flyerSearchView.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes its own LiveData with the same owner.
        this.flyerSearchView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ProductListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Reports property id 50 to property-change listeners; bit 0x4 makes the next pass reread
        // the loading LiveData from the new model.
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (jp.lantelix.BR.viewModel == variableId) {
            setViewModel((ProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
