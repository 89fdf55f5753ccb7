/*
 * Binds a limited-price flyer page, showing either a content container or a centered loader
 * depending on the view model's loadingState LiveData, and drives an included search-header
 * binding. Construction maps five views: sIncludes places the flyer_search_view include's binding
 * at slot 3, and sViewsWithIds places the RecyclerView at slot 4. It then makes the header a
 * contained binding and calls invalidateAll(). setViewModel() or a loadingState change sets a
 * dirty bit, and executeBindings() then re-registers the LiveData observer, unboxes its value and
 * sets the two visibilities opposite to each other before running the header. invalidateAll(),
 * setLifecycleOwner() and hasPendingBindings() also pass through to the header.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import jp.lantelix.R;
import app.flyer.pricelist.LimitedPriceViewModel;

public final class FlyerLimitedPriceBinding extends PageFlyerLimitedPriceBinding {
    /**
     * Sized 5, one entry per binding slot.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Maps a view id that carries no binding tag to its slot, so mapBindings can place the
     * RecyclerView at 4.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Content container: GONE (8) while loading, VISIBLE (0) otherwise.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * The loader takes the opposite value: 0 while loading, 8 otherwise.
     */
    public final jp.lantelix.views.loading.CenteringLoader mboundView2;
    
    /**
     * Starts with every bit set; the constructor's invalidateAll() call then replaces it with 8.
     */
    public long mDirtyFlags = -1L;
    
    static {
        String[] includedLayoutNames = {"flyer_search_view"};
        // Index 1 is the view that holds the include, and 3 is the slot that receives the header's
        // binding.
        sIncludes.setIncludes(1, includedLayoutNames, new int[]{3}, new int[]{R.layout.flyer_search_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_flyer_limited_price, 4);
    }
    
    public FlyerLimitedPriceBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, FlyerLimitedPriceBinding.sIncludes, FlyerLimitedPriceBinding.sViewsWithIds));
    }
    
    // Receives the views mapped once by the public constructor.
    private FlyerLimitedPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] holds the included header's binding, and bindings[4] the RecyclerView found
        // through sViewsWithIds.
        super(bindingComponent, root, (FlyerSearchBinding2)bindings[3], (RecyclerView)bindings[4]);
        
        // Makes this binding the header's container, so a rebind that the header requests is
        // routed through this binding.
        if(this.headerBinding != null)
            setContainedBinding(this.headerBinding);

        ((ConstraintLayout)bindings[0]).setTag(null);
        // Slots 1 and 2 are kept here because the base class exposes no field for them.
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat)bindings[1];
        mboundView1.setTag(null);

        this.mboundView2 = (jp.lantelix.views.loading.CenteringLoader)bindings[2];
        this.mboundView2.setTag(null);

        // Tags the root with this binding so that it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        
        // The first pass sets both visibilities, and the header is invalidated as well.
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a bit set by a concurrent setter or change
        // callback survives for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        
        LimitedPriceViewModel viewModel = this.mViewModel;
        int viewModelLoadingViewGone = 0;
        int viewModelLoadingViewGoneViewVisible = 0;
        
        boolean viewModelLoadingState = false;
        androidx.lifecycle.LiveData<Boolean> viewModelLoadingState2 = null;
        
        // Mask 14 covers loadingState (2), a new view model (4) and the full refresh from invalidateAll() (8).
        // A header-only change (1) skips this block.
        if((dirtyFlags & 14) != 0) {
            // With no view model, the LiveData stays null, the registration at id 1 is dropped,
            // and safeUnbox(null) gives false: content VISIBLE, loader GONE.
            if(viewModel != null) {viewModelLoadingState2 = viewModel.getLoadingState();}
            
            // Id 1 must match case 1 in onFieldChange().
            updateLiveDataRegistration(1, viewModelLoadingState2);
            viewModelLoadingState = ViewDataBinding.safeUnbox(viewModelLoadingState2!=null?viewModelLoadingState2.getValue():null);
            
            if((dirtyFlags & 14) != 0) {
                if(viewModelLoadingState) {dirtyFlags |= 32; dirtyFlags |= 128;}
                else {dirtyFlags |= 16; dirtyFlags |= 64;}
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the two views always get opposite values
            // here.
            viewModelLoadingViewGone = viewModelLoadingState?8:0;
            viewModelLoadingViewGoneViewVisible = viewModelLoadingState?0:8;
        }
        
        // Uses the same mask as the read, so visibility is written only when it was just
        // recomputed; a header-only pass leaves it untouched.
        if((dirtyFlags & 14) != 0) {
            this.mboundView1.setVisibility(viewModelLoadingViewGone);
            this.mboundView2.setVisibility(viewModelLoadingViewGoneViewVisible);
        }
        // Runs the header's pending bindings on every pass, after this layout's own.
        executeBindingsOn(this.headerBinding);
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean ret = false;
        
        // Ids follow the registrations: 0 for the header, 1 for loadingState. Any other id returns
        // false.
        switch(localFieldId) {
            case 0:
                ret = onChangeHeaderBinding((FlyerSearchBinding2)object, fieldId);
                break;
            case 1:
                ret = onChangeViewModelLoadingState((androidx.lifecycle.LiveData)object, fieldId);
                break;
        }
        
        return ret;
    }
    private boolean onChangeHeaderBinding(FlyerSearchBinding2 HeaderBinding, int fieldId) {
        // fieldId 0 is the all-properties id. Bit 1 lies outside mask 14, so that change is served
        // only by the header pass.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.LiveData<Boolean> ViewModelLoadingState, int fieldId) {
        // Bit 2 lies in mask 14, so a new loadingState value flips both visibilities on the next
        // pass.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {return true;}
        }
        // Asks the header too, so pending work there counts even when this layout's flags are
        // clear.
        if(this.headerBinding.hasPendingBindings()) {return true;}
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, dropping pending bits. 8 lies within mask 14, so the next executeBindings()
        // rebuilds visibility.
        synchronized(this) {this.mDirtyFlags = 8;}
        // Cascades to the header so that both layouts rebind.
        this.headerBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the header's LiveData observers follow this page's
        // lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * Bit 4 lies in mask 14. For example, a model whose loadingState holds true leaves mboundView1
     * GONE and the loader VISIBLE after the next executeBindings().
     */
    @Override
    public final void setViewModel(@Nullable LimitedPriceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (jp.lantelix.BR.viewModel == variableId) {
            setViewModel((LimitedPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
