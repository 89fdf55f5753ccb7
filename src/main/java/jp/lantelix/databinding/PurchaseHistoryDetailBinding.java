/*
 * Binds a purchase-history detail page that includes a content-list layout. It switches between a
 * loader and a scroll view and passes a view model down to the included ContentListBinding. The
 * constructor maps six views, one of them the included layout's binding, and registers that child
 * as contained. setListViewModel, setDetailViewModel and a LiveData callback set bits in
 * dirtyFlags. executeBindings then updates visibilities, pushes the list view model into the child
 * and runs the child's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * forward to the child as well.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.lantelix.R;

public final class PurchaseHistoryDetailBinding extends ListPageBindingBase {

    /**
     * There are six slots in all: the include sits inside the view at slot 1, and its binding
     * lands in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] includeLayoutNames = {"purchase_history_detail_contents"};
        includes.setIncludes(1, includeLayoutNames, new int[] {3}, new int[] {
                R.layout.purchase_history_detail_contents
        });
        sViewsWithIds = new SparseIntArray();

        // The header and the control bar have ids but no bindings, so they take slots 4 and 5.
        sViewsWithIds.put(R.id.header_purchase_history_detail, 4);
        sViewsWithIds.put(R.id.control_bar_purchase_history_detail, 5);
    }
    public final androidx.core.widget.NestedScrollView scrollView;
    public final jp.lantelix.views.loading.CenteringLoader loader;
    /**
     * Bits: 0x1 the watched LiveData, 0x2 a child change, 0x4 the list view model, 0x8 the detail
     * view model and 0x10 a full invalidation.
     */
    public long dirtyFlags = -1L;
    public PurchaseHistoryDetailBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayoutCompat, slot 1 the scroll view and slot 2 the loader. The
     * last two are kept in fields of this class rather than in the base.
     */
    private PurchaseHistoryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (jp.lantelix.views.webview.WebviewControlBar) bindings[5]
                , (jp.lantelix.views.header.RoundHeader) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (jp.lantelix.databinding.ContentListBinding) bindings[3]
                );
        this.layout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.loader = (jp.lantelix.views.loading.CenteringLoader) bindings[2];
        this.loader.setTag(null);
        // Registering the child as contained routes its rebind requests through this binding.
        setContainedBinding(this.childBinding);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the child's LiveData be observed under the same lifecycle.
        this.childBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (childBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so a full refresh also rebinds the included list.
        childBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local id 0 is the LiveData registered in executeBindings, and id 1 is the child
            // binding.
            return onChangeListViewModelIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeChildBinding((jp.lantelix.databinding.ContentListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewModelIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ItemListViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChildBinding(jp.lantelix.databinding.ContentListBinding ChildBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in neither mask of executeBindings; the child's own bindings
                    // still run through executeBindingsOn.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int listViewModelIsEmptyViewVISIBLEViewGONE = 0;
        app.purchasehistory2.PurchaseHistoryDetailView listViewModel = this.mListViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> listViewModelIsEmpty = null;
        int listViewModelIsEmptyViewGONEViewVISIBLE = 0;
        app.purchasehistory2.ItemListViewModel detailViewModel = this.mDetailViewModel;
        java.lang.Boolean listViewModelIsEmptyGet = null;

        // 0x19 covers the watched LiveData, the detail view model and invalidation. The value read
        // is the detail view model's loading LiveData, registered under local id 0.
        if ((dirtyFlags & 0x19L) != 0) {


                if (detailViewModel != null) {
                    // read detailViewModel.loading
                    listViewModelIsEmpty = detailViewModel.getLoading();
                }
                updateLiveDataRegistration(0, listViewModelIsEmpty);


                if (listViewModelIsEmpty != null) {
                    // read detailViewModel.loading.get()
                    listViewModelIsEmptyGet = listViewModelIsEmpty.getValue();
                }

                // Example: loading true makes scrollView GONE and the loader VISIBLE. False, or a
                // null value through safeUnbox, does the reverse.
                if (ViewDataBinding.safeUnbox(listViewModelIsEmptyGet)) {
                    dirtyFlags |= 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L;
                }

                // read detailViewModel.loading.get() ? View.VISIBLE : View.GONE
                listViewModelIsEmptyViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(listViewModelIsEmptyGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read detailViewModel.loading.get() ? View.GONE : View.VISIBLE
                listViewModelIsEmptyViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(listViewModelIsEmptyGet) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x19L) != 0) {

            this.scrollView.setVisibility(listViewModelIsEmptyViewGONEViewVISIBLE);
            this.loader.setVisibility(listViewModelIsEmptyViewVISIBLEViewGONE);
        }
        // 0x14 means the list view model changed or everything was invalidated; only then is the
        // model pushed into the child.
        if ((dirtyFlags & 0x14L) != 0) {

            this.childBinding.setViewModel(listViewModel);
        }
        // This runs on every pass, so the child's pending bindings execute in the same pass, after
        // its view model has been set.
        executeBindingsOn(childBinding);
    }

    @Override
    public final void setListViewModel(app.purchasehistory2.PurchaseHistoryDetailView ListViewModel) {
        // Bit 0x4 triggers only the child update, not the visibility block.
        this.mListViewModel = ListViewModel;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
    @Override
    public final void setDetailViewModel(app.purchasehistory2.ItemListViewModel DetailViewModel) {
        // Bit 0x8 is in the 0x19 mask, so a new detail model reads loading again and applies both
        // visibilities again.
        this.mDetailViewModel = DetailViewModel;
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.lantelix.BR.listViewModel == variableId) {
            setListViewModel((app.purchasehistory2.PurchaseHistoryDetailView) variable);
        }
        else if (jp.lantelix.BR.detailViewModel == variableId) {
            setDetailViewModel((app.purchasehistory2.ItemListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
