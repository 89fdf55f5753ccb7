/*
 * Abstract data-binding base for page_flyer_product_list. A subclass passes in the search-bar
 * binding and the list, and implements setViewModel to store mViewModel, which getViewModel reads
 * back. bind(View) returns the binding of an inflated view of that layout, cast to this type.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.flyer.productlist.ProductListViewModel;
import jp.lantelix.R;

/**
 * Base for the flyer product list page (page_flyer_product_list): the included search bar above
 * the product list, bound to a ProductListViewModel.
 */
public abstract class ProductListBinding extends ViewDataBinding {

    public final FlyerSearchBinding2 flyerSearchView;

    public final RecyclerView recyclerView;

    /**
     * Null until the subclass's setViewModel has run.
     */
    public ProductListViewModel mViewModel;

    public ProductListBinding(Object bindingComponent, View root, FlyerSearchBinding2 flyerSearchView,
            RecyclerView recyclerView) {
        // Slot 0 is the view model's loading LiveData, slot 1 the included search bar.
        super(bindingComponent, root, 2);
        this.flyerSearchView = flyerSearchView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ProductListViewModel viewModel);

    public ProductListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses R.layout.page_flyer_product_list as the expected layout of the given view.
     */
    public static ProductListBinding bind(View view) {
        return (ProductListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.page_flyer_product_list);
    }
}
