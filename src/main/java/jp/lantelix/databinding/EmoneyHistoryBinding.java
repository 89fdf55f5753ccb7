/*
 * Abstract data binding for the e-money history layout: it keeps the header, container and list
 * views, plus the view model that a subclass stores when setViewModel is called. bind asks the
 * default binding component to build the binding for emoney_history and casts the result to this
 * type.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.emoney.history.EmoneyHistoryViewModel;
import jp.lantelix.views.header.RoundHeader;

/**
 * Base for a header-plus-list layout backed by an EmoneyHistoryViewModel.
 */
@SuppressWarnings("CanBeFinal")
public abstract class EmoneyHistoryBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static{
        DEFAULT_VALUE = 0;
    }

    /**
     * Null until a view model is set; getViewModel just returns this field.
     */
    public EmoneyHistoryViewModel mViewModel;

    public final RoundHeader header;

    public final LinearLayoutCompat container;

    public final RecyclerView list;

    public EmoneyHistoryBinding(final Object bindingComponent, final View root, final RoundHeader header, final LinearLayoutCompat container, final RecyclerView list){
        // 1 is the count of observed fields: the view model's isLoading value, which the subclass
        // uses as slot 0.
        super(bindingComponent, root, 1);
        this.header = header;
        this.container = container;
        this.list = list;
    }

    public abstract void setViewModel(EmoneyHistoryViewModel viewModel);

    public EmoneyHistoryViewModel getViewModel() {
        return mViewModel;
    }

    public static EmoneyHistoryBinding bind(android.view.View view) {
        // The layout id tells the binding component which concrete subclass to build for this
        // view.
        return (EmoneyHistoryBinding) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.emoney_history);
    }
}
