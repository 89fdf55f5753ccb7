/*
 * Binds a TopHeader list screen to a ShopListViewModel held in mState, switching between a
 * CenteringLoader and the RecyclerView based on the model's isLoading() LiveData. setState()
 * raises 0x2 and requests a pass; that pass snapshots the flags, looks up the LiveData, observes
 * it through local slot 0 and writes both visibilities. A new LiveData value calls back into
 * onChangeStateIsLoading(), which raises 0x1 for another pass. The header, list layout and
 * RecyclerView are kept by RecyclerBindingBase.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.lantelix.R;
import jp.lantelix.views.header.TopHeader;
import jp.lantelix.views.loading.CenteringLoader;
import app.mystore.ShopListViewModel;

public final class TopHeaderLoadingBinding extends RecyclerBindingBase {

    public static final SparseIntArray viewIds;

    static{
        viewIds = new SparseIntArray();
        // The header is the only id-mapped view, in slot 3; slots 1 and 2, the RecyclerView and
        // loader, come from the layout's tags.
        viewIds.put(R.id.header_information_detail, 3);
    }

    /**
     * Flag bits: 0x1 means the isLoading value changed, 0x2 a new state was set, and 0x4 a full
     * rebind from invalidateAll(). The mask 0x7 covers all three.
     */
    public long dirtyFlags = -1L;

    public final CenteringLoader loader;

    public TopHeaderLoadingBinding(final View root, final DataBindingComponent bindingComponent){
        // Four slots: the root, the RecyclerView, the loader and the header.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private TopHeaderLoadingBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings){
        // The root LinearLayoutCompat becomes listLayout and slot 1 becomes recyclerView in the
        // base class.
        super(bindingComponent, root, ((TopHeader) bindings[3]), ((LinearLayoutCompat) bindings[0]), ((RecyclerView) bindings[1]));
        this.listLayout.setTag(null);
        this.loader = ((CenteringLoader) bindings[2]);
        this.loader.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings(){
        androidx.lifecycle.LiveData<java.lang.Boolean> livedata_isLoading = null;
        long aDirtyFlags = 0L;
        int view_loaderVisibilityVisibility = 0;
        int refresh_listView_recyclerViewVisibility = 0;
        boolean livedata_isLoadingD = false;

        synchronized(this) {
            // Reading and zeroing under one lock keeps bits raised mid-pass for the next pass.
            aDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read after the flag snapshot; a state set in between is applied now and
        // again by the pass its own bit schedules.
        final ShopListViewModel viewmodel = this.mState;

        {
            // Any of new state, new loading value or full rebind recomputes both visibilities.
            if ((aDirtyFlags & 0x7L) != 0L) {
                if (viewmodel != null) {
                    livedata_isLoading = viewmodel.isLoading();
                }else {
                    livedata_isLoading = null;
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when the model is
                // null; updates only flow while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, livedata_isLoading);
                // A missing model, LiveData or value all unbox to false.
                livedata_isLoadingD = ViewDataBinding.safeUnbox(livedata_isLoading != null ? livedata_isLoading.getValue() : null);
                if ((aDirtyFlags & 0x7L) != 0) {
                    if(livedata_isLoadingD) {
                            aDirtyFlags |= 0x10L;
                            aDirtyFlags |= 0x40L;
                    }else {
                            aDirtyFlags |= 0x8L;
                            aDirtyFlags |= 0x20L;
                    }
                }
                // Example: isLoading true gives the RecyclerView 8 (View.GONE) and the loader 0
                // (View.VISIBLE); false gives the opposite.
                refresh_listView_recyclerViewVisibility = ((livedata_isLoadingD) ? (8) : (0));
                view_loaderVisibilityVisibility = ((livedata_isLoadingD) ? (0) : (8));
            }
        }
        // Applied only when the block above ran, so both values are current.
        if ((aDirtyFlags & 0x7L) != 0) {
            this.loader.setVisibility(view_loaderVisibilityVisibility);
            this.recyclerView.setVisibility(refresh_listView_recyclerViewVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0 :
                {
                    // Slot 0 is the isLoading registration made in executeBindings().
                    return onChangeStateIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
                }
        }
        // Any other slot is not observed by this binding.
        return false;
    }

    private boolean onChangeStateIsLoading(final androidx.lifecycle.LiveData<java.lang.Boolean> stateIsLoading, final int fieldId) {
        switch (fieldId) {
            default:
                {
                    // Non-zero field ids are ignored and schedule no rebind.
                    return false;
                }

            // Field id 0 is a whole-value change; 0x1 makes the next executeBindings() re-read it.
            case 0 :
                {
                    synchronized(this) {
                            this.dirtyFlags |= 0x1L;
                    }
                    // True tells ViewDataBinding to request a rebind.
                    return true;
                }
        }
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized(this) {
             if (this.dirtyFlags != 0) {
                 return true;
             }
        }
        return false;
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                // 0x4 alone still matches both 0x7 masks, so the next pass redoes everything.
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setState(final ShopListViewModel state){
        this.mState = state;
        synchronized(this) {
                // Marks a new state; the next pass re-reads isLoading() and re-registers slot 0.
                this.dirtyFlags |= 0x2L;
        }
        // Notifies property-change callbacks before the rebind is requested.
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.state is accepted; a value that is not a ShopListViewModel fails the cast with
        // ClassCastException.
        if (jp.lantelix.BR.state == variableId) {
            setState((ShopListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
