/*
 * Binds a list screen to an EmoneyHistoryViewModel, switching between a loader and the folder list
 * as the model's loading LiveData changes. setFolderViewModel and changes to that LiveData set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes the bits, registers the
 * loading LiveData in slot 0 and writes both visibilities. FolderListHeaderBinding holds the
 * header, container and list, while this class keeps the loader.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.emoney.history.EmoneyHistoryViewModel;
import jp.lantelix.R;
import jp.lantelix.views.header.TopHeader;
import jp.lantelix.views.loading.CenteringLoader;

public final class ListBinding  extends FolderListHeaderBinding {

    /**
     * Only the header is located by id, at slot 3; mapBindings fills slots 0 to 2 from the layout
     * itself.
     */
    public static final SparseIntArray sIdToViewIndex;

    // Bit 0: loading, bit 1: view model, bit 2: full rebind.
    public long mDirtyFlags = -1L;

    @NonNull
    public final CenteringLoader loader;

    static {
        sIdToViewIndex = new SparseIntArray();
        sIdToViewIndex.put(R.id.header, 3);
    }

    public ListBinding(View view, DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 4, null, sIdToViewIndex));
    }

    private ListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the container, slot 1 the RecyclerView and slot 3 the header, all passed to
        // FolderListHeaderBinding for storage.
        super(bindingComponent, view, (TopHeader) bindings[3], (LinearLayoutCompat) bindings[0], (RecyclerView) bindings[1]);
        this.folderContainer.setTag(null);
        this.loader = (CenteringLoader) bindings[2];
        this.loader.setTag(null);
        this.folderList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 1 (2) lies inside mask 7, so a new or null model makes the next pass fetch and register
     * its loading LiveData. With null, the registration is dropped and the list is shown.
     */
    @Override
    public final void setFolderViewModel(@Nullable EmoneyHistoryViewModel dataListModel) {
        this.mFolderViewModel = dataListModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Bit 2 alone is enough because the single mask 7 used in executeBindings includes it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registration, and its change sets bit 0, which mask 7 picks up. A nonzero
     * select and any other slot return false and cause no rebind.
     */
    @Override
    public final boolean onFieldChange(int fieldId, Object fieldObject, int select) {
        switch(fieldId) {
            case 0: {
                androidx.lifecycle.LiveData<?> observable = (androidx.lifecycle.LiveData<?>) fieldObject;
                if (select != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;

            }
            default: {}
            return false;
        }
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int loaderVisibility;
        int historyListVisibility;
        EmoneyHistoryViewModel viewModel = this.mFolderViewModel;

        // Mask 7 covers every bit this binding uses, so any pending change recomputes both
        // visibilities together.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData<Boolean> historyListModel = null;
            if (viewModel != null) {
                historyListModel = viewModel.getLoading();
            }
            this.updateLiveDataRegistration(0, historyListModel);

            // A null model, a null LiveData or a null value all count as not loading.
            boolean folderViewModelLoadingGet = false;

            if (historyListModel != null) {
                folderViewModelLoadingGet = Boolean.TRUE.equals(historyListModel.getValue());
            }

            if ((dirtyFlags & 7L) != 0L) {
                if (folderViewModelLoadingGet) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }

            // The two values are always opposite. Loading true gives loader 0 (VISIBLE) and list 8
            // (GONE); false gives the reverse.
            loaderVisibility = folderViewModelLoadingGet ? 0 : 8;
            historyListVisibility = folderViewModelLoadingGet ? 8 : 0;
        }
        else {
            loaderVisibility = 0;
            historyListVisibility = 0;
        }

        if ((dirtyFlags & 7L) != 0L) {

            this.loader.setVisibility(loaderVisibility);
            this.folderList.setVisibility(historyListVisibility);
        }
    }

    /**
     * Only folderViewModel is accepted; any other BR id returns false and leaves the binding
     * untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.lantelix.BR.folderViewModel == variableId) {
            setFolderViewModel((EmoneyHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
