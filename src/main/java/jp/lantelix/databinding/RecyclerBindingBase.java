/*
 * Abstract binding base for a store list page that holds its header, list container and
 * RecyclerView, plus a ShopListViewModel that subclasses set through setState. It reserves one
 * observable slot with the library. Its static bind method attaches an existing view to the
 * binding of the page_my_store_setting layout.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mystore.ShopListViewModel;
import jp.lantelix.views.header.TopHeader;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public ShopListViewModel mState;

    public RecyclerBindingBase(Object bindingComponent,
                                          View root,
                                          TopHeader viewTopHeader,
                                          LinearLayoutCompat viewLinearLayoutCompat,
                                          RecyclerView viewRecyclerView) {

        // The 1 reserves a single observable slot for subclasses' LiveData registrations.
        super(bindingComponent, root, 1);
        this.header = viewTopHeader;
        this.listLayout = viewLinearLayoutCompat;
        this.recyclerView = viewRecyclerView;
    }

    public abstract void setState(@Nullable ShopListViewModel vm);

    /**
     * Returns whatever a subclass's setState last stored, or null before any call.
     */
    public ShopListViewModel getState() {
        return mState;
    }

    @NonNull
    public final TopHeader header;

    @NonNull
    public final LinearLayoutCompat listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public static final int sNoId = 0;

    /**
     * Uses the default DataBindingComponent and casts the library's result for that layout id to
     * this type.
     */
    public static RecyclerBindingBase bind(android.view.View view) {
        return (RecyclerBindingBase) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.page_my_store_setting);
    }
}
