/*
 * Binds the point history layout and switches between a centered loader and the list, based on a
 * Boolean loading LiveData on CardViewModel. setState, LiveData updates through onFieldChange, and
 * invalidateAll set dirty bits and request a rebind. executeBindings takes and clears the bits
 * under the lock, re-registers the LiveData and sets both visibilities. As a result, one of the
 * two views is shown after each pass that reads the state.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.CardViewModel;
import jp.lantelix.R;
import jp.lantelix.views.header.RoundHeader;
import jp.lantelix.views.loading.CenteringLoader;
import jp.lantelix.views.webview.WebviewControlBar;

/**
* 履歴ビューを表すデータバインディングクラス
*/
public final class PointHistoryBinding extends ListWebviewBinding {
    /**
     * The header and control bar are found by id into slots 3 and 4; the constructor reads slots 0
     * to 2 as the container, the list and the loader.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        PointHistoryBinding.sViewsWithIds.put(R.id.header_point_history, 3);
        PointHistoryBinding.sViewsWithIds.put(R.id.control_bar_point_history, 4);
    }
    /**
     * Bits: 0x1 means the loading LiveData changed, 0x2 a new state and 0x4 a full invalidate; the
     * constructor's invalidateAll replaces the all-ones start value with 4.
     */
    public long mDirtyFlags = -1L;
    public final jp.lantelix.views.loading.CenteringLoader loader;

    public PointHistoryBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PointHistoryBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order follows the base constructor: control bar, header, container, list.
        super(bindingComponent, root, (WebviewControlBar) bindings[4], (RoundHeader) bindings[3],
                (LinearLayoutCompat) bindings[0], (RecyclerView) bindings[1]);
        this.container.setTag(null);
        this.loader = (CenteringLoader) bindings[2];
        this.loader.setTag(null);
        this.list.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets data binding utilities find
        // it from the view.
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
        int stateLoadingVisibleInt3 = 0;
        java.lang.Boolean stateLoadingD = null;
        boolean stateLoadingVisibleInt = false;
        int stateLoadingVisibleInt2 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> stateLoading = null;
        final CardViewModel state = mState;

        // Mask 7 covers every bit. A null state leaves stateLoading null, which unregisters slot 0
        // and later unboxes to false.
        if ((dirtyFlags & 7) != 0) {



                if (state != null) {
                    // read state.loading
                    stateLoading = state.getLoading();
                }
                // Re-registered on each pass, so a LiveData from a newly set state replaces the
                // old one; its updates arrive only while a lifecycle owner is set.
                updateLiveDataRegistration(0, stateLoading);


                if (stateLoading != null) {
                    // read state.loading.getValue()
                    stateLoadingD = stateLoading.getValue();
                }


                // read ViewDataBinding.safeUnbox(state.loading.getValue())
                stateLoadingVisibleInt = androidx.databinding.ViewDataBinding.safeUnbox(stateLoadingD);
            if((dirtyFlags & 7) != 0) {
                if(stateLoadingVisibleInt) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read ViewDataBinding.safeUnbox(state.loading.getValue()) ? View.VISIBLE : View.GONE
                stateLoadingVisibleInt2 = stateLoadingVisibleInt ? android.view.View.VISIBLE : android.view.View.GONE;
                // read ViewDataBinding.safeUnbox(state.loading.getValue()) ? View.GONE : View.VISIBLE
                stateLoadingVisibleInt3 = stateLoadingVisibleInt ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: loading true gives the loader VISIBLE and the list GONE; false or null gives
        // the loader GONE and the list VISIBLE.
        if ((dirtyFlags & 7) != 0) {
            this.loader.setVisibility(stateLoadingVisibleInt2);
            this.list.setVisibility(stateLoadingVisibleInt3);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is observed, and only fieldId 0 sets bit 0x1; anything else returns false
        // with no rebind.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData stateLoading = (androidx.lifecycle.LiveData) object;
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
    public final void setState(CardViewModel state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Reports property id 50; bit 0x2 makes the next pass read the new state's LiveData.
        notifyPropertyChanged(50);
        requestRebind();
    }

    /**
     * Binds an inflated view with the default component; the point_history id selects the binding
     * class, and the result is cast to this type.
     */
    public static PointHistoryBinding bind(android.view.View view) {
        return (PointHistoryBinding) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.point_history);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.state is accepted; any other id returns false.
        if (jp.lantelix.BR.state == variableId) {
            setState((CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
