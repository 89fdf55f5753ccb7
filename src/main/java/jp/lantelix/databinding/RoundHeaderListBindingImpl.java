/*
 * Binds a list screen to an EmoneyHistoryViewModel, showing either a CenteringLoader or the
 * RecyclerView depending on the model's loading LiveData. setViewModel() stores the model and
 * raises 0x2; executeBindings() then reads getLoading(), registers that LiveData in local slot 0
 * and sets both visibilities. Later values from the LiveData come back through onFieldChange(),
 * which raises 0x1 so the next pass re-reads the value. The header, container and list are held by
 * EmoneyHistoryBinding; only the loader is a field here.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.emoney.history.EmoneyHistoryViewModel;
import jp.lantelix.R;
import jp.lantelix.views.header.RoundHeader;
import jp.lantelix.views.loading.CenteringLoader;

public final class RoundHeaderListBindingImpl extends EmoneyHistoryBinding {

    public static final SparseIntArray viewIds;

    static{
        viewIds = new SparseIntArray();
        // Only the header is listed by id; the list in slot 1 and the loader in slot 2 are placed
        // from the layout's tags.
        viewIds.put(R.id.header_information_detail, 3);
    }

    /**
     * Flag bits: 0x1 means isLoading changed, 0x2 the viewModel was set, and 0x4 a full rebind
     * from invalidateAll(). All bits are set until invalidateAll() narrows them.
     */
    public long dirtyFlags = -1L;

    public final CenteringLoader loader;

    public RoundHeaderListBindingImpl(final View root, final DataBindingComponent bindingComponent){
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private RoundHeaderListBindingImpl(final View root, final DataBindingComponent bindingComponent, final Object[] bindings){
        // Slot 0, the root, becomes the container, slot 1 the list and slot 3 the header.
        super(bindingComponent, root, ((RoundHeader) bindings[3]), ((LinearLayoutCompat) bindings[0]), ((RecyclerView) bindings[1]));
        this.container.setTag(null);
        this.loader = ((CenteringLoader) bindings[2]);
        this.loader.setTag(null);
        this.list.setTag(null);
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
            // Snapshot and reset happen together, so a LiveData change or setViewModel() during
            // this pass leaves its bit for the next one.
            aDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A setViewModel() that races with this pass sets 0x2 again and so triggers another pass
        // with the new model.
        final EmoneyHistoryViewModel viewmodel = this.mViewModel;

        {
            // 0x7 matches any of the three bits, so a new model, a new loading value and a full
            // rebind all recompute both visibilities.
            if ((aDirtyFlags & 0x7L) != 0L) {
                if (viewmodel != null) {
                    livedata_isLoading = viewmodel.getLoading();
                }else {
                    livedata_isLoading = null;
                }
                // Re-points slot 0 at the current LiveData; passing null when there is no model
                // drops the earlier observer. LiveData updates only arrive while the binding has a
                // lifecycle owner.
                updateLiveDataRegistration(0, livedata_isLoading);
                // safeUnbox turns a null model, a null LiveData or a null value into false.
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
                // Example: loading true gives the list 8 (View.GONE) and the loader 0
                // (View.VISIBLE); false or null gives the reverse, so exactly one of the two is
                // visible.
                refresh_listView_recyclerViewVisibility = ((livedata_isLoadingD) ? (8) : (0));
                view_loaderVisibilityVisibility = ((livedata_isLoadingD) ? (0) : (8));
            }
        }
        // Uses the same mask as above, so visibilities are written only in a pass that computed
        // them.
        if ((aDirtyFlags & 0x7L) != 0) {
            this.loader.setVisibility(view_loaderVisibilityVisibility);
            this.list.setVisibility(refresh_listView_recyclerViewVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration this binding makes; any other slot returns false.
        switch (localFieldId) {

            case 0 :
                {
                    return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
                }
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(final androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading, final int fieldId) {
        switch (fieldId) {
            default:
                {
                    // Other field ids return false, so ViewDataBinding schedules no rebind for
                    // them.
                    return false;
                }

            case 0 :
                {
                    synchronized(this) {
                            // Field id 0 is a whole-value change; 0x1 makes the next executeBindings() re-read
                            // it.
                            this.dirtyFlags |= 0x1L;
                    }
                    // Returning true makes ViewDataBinding request a rebind.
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
                // Replaces pending bits with 0x4, which the 0x7 masks still match.
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(final EmoneyHistoryViewModel viewModel){
        this.mViewModel = viewModel;
        synchronized(this) {
                // Marks a new model; the next pass fetches its LiveData and re-registers slot 0.
                this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; a value of another type fails the cast, and null hides
        // the loader and shows the list on the next pass.
        if (jp.lantelix.BR.viewModel == variableId) {
            setViewModel((EmoneyHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
