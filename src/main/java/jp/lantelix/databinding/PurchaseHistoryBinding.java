/*
 * Binds the purchase history layout and toggles between a centered loader and the recycler view,
 * based on a Boolean loading LiveData on ShopGroup. setViewModel, LiveData updates through
 * onFieldChange, and invalidateAll mark dirty bits and request a rebind. executeBindings takes and
 * clears the bits under the lock, re-registers the LiveData and sets the two visibilities opposite
 * to each other.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.lantelix.R;
import jp.lantelix.views.header.RoundHeader;
import jp.lantelix.views.loading.CenteringLoader;
import jp.lantelix.views.webview.WebviewControlBar;
import app.purchasehistory.ShopGroup;

/**
* 購入履歴ビューを表すデータバインディングクラス
*/
public final class PurchaseHistoryBinding extends HistoryBindingBase {
    /**
     * The header and control bar are found by id into slots 3 and 4; the constructor reads slots 0
     * to 2 as the container layout, the recycler and the loader.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        PurchaseHistoryBinding.sViewsWithIds.put(R.id.header_purchase_history, 3);
        PurchaseHistoryBinding.sViewsWithIds.put(R.id.control_bar_purchase_history, 4);
    }
    /**
     * Bits: 0x1 means the loading LiveData changed, 0x2 a new view model and 0x4 a full
     * invalidate; the constructor's invalidateAll replaces the all-ones start value with 4.
     */
    public long mDirtyFlags = -1L;
    public final jp.lantelix.views.loading.CenteringLoader loader;

    public PurchaseHistoryBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PurchaseHistoryBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order follows HistoryBindingBase: control bar, header, layout, recycler.
        super(bindingComponent, root, (WebviewControlBar) bindings[4], (RoundHeader) bindings[3],
                (LinearLayoutCompat) bindings[0], (RecyclerView) bindings[1]);
        this.layout.setTag(null);
        this.loader = (CenteringLoader) bindings[2];
        this.loader.setTag(null);
        this.recycler.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets data binding utilities
        // retrieve it from the view.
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
        final ShopGroup viewModel = this.mViewModel;

        // Mask 7 covers every bit. A null view model leaves the LiveData null, which clears slot 0
        // and later unboxes to false.
        if ((dirtyFlags & 7) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Re-registered on each pass, so the LiveData of a newly set view model replaces
                // the previous one; updates arrive only while a lifecycle owner is set.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingD = viewModelLoading.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingVisibleInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingD);
            if((dirtyFlags & 7) != 0) {
                if(viewModelLoadingVisibleInt) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingVisibleInt2 = viewModelLoadingVisibleInt ? android.view.View.VISIBLE : android.view.View.GONE;
                // read ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                viewModelLoadingVisibleInt3 = viewModelLoadingVisibleInt ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: loading true gives the loader VISIBLE and the recycler GONE; false or null
        // gives the loader GONE and the recycler VISIBLE.
        if ((dirtyFlags & 7) != 0) {
            this.loader.setVisibility(viewModelLoadingVisibleInt2);
            this.recycler.setVisibility(viewModelLoadingVisibleInt3);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is observed, and only fieldId 0 sets bit 0x1 and returns true.
        if (localFieldId != 0) {
            return false;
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
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment drops pending bits, but 4 alone still passes mask 7, so both views are
            // refreshed.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(ShopGroup viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Reports property id 50; bit 0x2 makes the next pass read the new view model's LiveData.
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (jp.lantelix.BR.viewModel == variableId) {
            setViewModel((ShopGroup) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
