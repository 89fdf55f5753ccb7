/*
 * Switches an information detail page between its WebView and a centered loader according to the
 * view model's inProgress LiveData. Construction maps five views, finds the header and control bar
 * by id at slots 3 and 4, clears the mapping tags and calls invalidateAll(). setViewModel() sets
 * bit 2, and an inProgress change reported through onFieldChange() sets bit 1. executeBindings()
 * snapshots the flags under the lock, re-registers the LiveData observer at id 0, unboxes its
 * value and sets the two visibilities opposite to each other.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.lantelix.R;

public final class InformationDetailBindingImpl extends InformationDetailBinding {
    /**
     * The header and control bar carry no binding tag, so their ids are mapped to slots 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Shown only while inProgress is true.
     */
    public final jp.lantelix.views.loading.CenteringLoader mboundView2;
    
    /**
     * Every bit is set until the constructor's invalidateAll() replaces the value with 4.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.information_detail_header, 3);
        sViewsWithIds.put(R.id.information_detail_control_bar, 4);
    }
    
    public InformationDetailBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // No include table is needed; sViewsWithIds fills the two slots that are found by id only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    
    // Receives the views mapped once by the public constructor.
    private InformationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes mboundView1 and slot 1 becomes webView. Slot 2, the loader, has no base
        // field and is kept below.
        super(bindingComponent, root,
            (jp.lantelix.views.webview.WebviewControlBar)bindings[4],
            (jp.lantelix.views.header.RoundHeader)bindings[3],
            (androidx.appcompat.widget.LinearLayoutCompat)bindings[0],
            (android.webkit.WebView)bindings[1]);
        
        // Clears the tags used to find these views while mapping.
        this.mboundView1.setTag(null);
        this.webView.setTag(null);

        this.mboundView2 = (jp.lantelix.views.loading.CenteringLoader)bindings[2];
        this.mboundView2.setTag(null);

        // Tags the root with this binding so that it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset in one locked step, so a bit set during this pass waits for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        
        jp.lantelix.pages.informationdetail.InformationDetailViewModel viewModel = this.mViewModel;
        int viewModelInProgressViewVisible = 0;
        int viewModelInProgressViewGone = 0;
        
        boolean viewModelInProgress = false;
        androidx.lifecycle.LiveData<Boolean> viewModelInProgress2 = null;
        
        // Mask 7 is an inProgress change (1) plus a new view model (2) plus the full refresh from
        // invalidateAll() (4).
        if((dirtyFlags & 7) != 0) {
            // With no view model, the LiveData stays null, registration id 0 is dropped, and
            // safeUnbox(null) gives false, so the WebView shows and the loader hides.
            if(viewModel != null) {viewModelInProgress2 = viewModel.getInProgress();}
            
            // Id 0 must match case 0 in onFieldChange().
            updateLiveDataRegistration(0, viewModelInProgress2);
            viewModelInProgress = ViewDataBinding.safeUnbox(viewModelInProgress2!=null?viewModelInProgress2.getValue():null);
            
            if((dirtyFlags & 7) != 0) {
                if(viewModelInProgress) {dirtyFlags |= 16; dirtyFlags |= 64;}
                else {dirtyFlags |= 8; dirtyFlags |= 32;}
            }
            // 8 is View.GONE and 0 is View.VISIBLE. While in progress, the WebView is hidden and
            // the loader shown.
            viewModelInProgressViewGone = viewModelInProgress?8:0;
            viewModelInProgressViewVisible = viewModelInProgress?0:8;
        }
        
        // Visibility is written only when mask 7 was dirty, matching the recomputation above.
        if((dirtyFlags & 7) != 0) {
            this.webView.setVisibility(viewModelInProgressViewGone);
            this.mboundView2.setVisibility(viewModelInProgressViewVisible);
        }
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean ret = false;
        
        // Only id 0, the inProgress registration, is handled; any other id returns false.
        switch(localFieldId) {
            case 0:
                ret = onChangeViewModelInProgress((androidx.lifecycle.LiveData)object, fieldId);
                break;
        }
        
        return ret;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.LiveData<Boolean> ViewModelInProgress, int fieldId) {
        // fieldId 0 marks a change of the LiveData value. Bit 1 lies in mask 7, so the next pass
        // reads it again.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings, so only this layout's flags count.
        synchronized(this) {
            if(this.mDirtyFlags != 0) {return true;}
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        // Replaces the flags rather than ORing them. 4 lies within mask 7, so the next executeBindings() sets
        // both visibilities.
        synchronized(this) {this.mDirtyFlags = 4;}
        requestRebind();
    }
    
    /**
     * Bit 2 lies within mask 7, so a new model has its inProgress read on the next executeBindings().
     */
    @Override
    public final void setViewModel(@Nullable jp.lantelix.pages.informationdetail.InformationDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (jp.lantelix.BR.viewModel == variableId) {
            setViewModel((jp.lantelix.pages.informationdetail.InformationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
