/*
 * Abstract data-binding base for page_flyer_limited_price. It holds the nested search-bar binding
 * and the RecyclerView given at construction, plus the view model a subclass stores through
 * setViewModel. bind(View) recovers it from an inflated view through the default component.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.flyer.pricelist.LimitedPriceViewModel;

/**
 * Abstract base pairing a nested FlyerSearchBinding2 header with a RecyclerView, bound to a
 * LimitedPriceViewModel.
 */
public abstract class PageFlyerLimitedPriceBinding extends ViewDataBinding {

    /**
     * Assigned zero in the static initializer below rather than inline, so it is not a
     * compile-time constant and every read goes through the field.
     */
    public static final int DEFAULT_FLAGS;
    public LimitedPriceViewModel mViewModel;
    public final FlyerSearchBinding2 headerBinding;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public PageFlyerLimitedPriceBinding(Object rJava, View view, FlyerSearchBinding2 headerBinding, RecyclerView recyclerView) {
        // Sizes two observable slots for the subclass; the two views are fixed from here on.
        super(rJava, view, 2);
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store into mViewModel, which getViewModel returns unchanged and which is
     * null before the first call.
     */
    public abstract void setViewModel(LimitedPriceViewModel Variable);

    public LimitedPriceViewModel getViewModel() {
        return mViewModel;
    }

    public static PageFlyerLimitedPriceBinding bind(android.view.View view) {
        return (PageFlyerLimitedPriceBinding) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.page_flyer_limited_price);
    }
}
