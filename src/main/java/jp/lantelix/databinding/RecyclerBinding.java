/*
 * Abstract base binding for the page_flyer_bonus_point layout. It holds an included search
 * binding, a recycler view and a MemoListViewModel. Subclasses implement setViewModel, and
 * getViewModel reads back mViewModel. bind(view) returns the binding built for that layout.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.memo.main.MemoListViewModel;

public abstract class RecyclerBinding 
    extends ViewDataBinding 
{
    public static final int DEFAULT_FLAGS =
        0;

	public MemoListViewModel mViewModel;
    
    public final FlyerSearchBinding2 flyerSearchBinding;

    public final RecyclerView bonusPointList;
    
    public RecyclerBinding
    (
        Object bindingComponent,
        View root,
        FlyerSearchBinding2 flyerSearchBinding,
        RecyclerView bonusPointList
    )
    {
        // Two observable slots; the subclass in this package uses slot 0 for the loading LiveData
        // and slot 1 for the included search binding.
        super
        (
            bindingComponent,
            root,
            2
        );
        
        this.flyerSearchBinding =
            flyerSearchBinding;
        
        this.bonusPointList = 
            bonusPointList;
    }

    public abstract void setViewModel
    (
        MemoListViewModel viewModel
    );

    public MemoListViewModel getViewModel() {
        return mViewModel;
    }
    

    public static RecyclerBinding bind(android.view.View view) {
        // The cast assumes the binding generated for page_flyer_bonus_point extends this class.
        return (RecyclerBinding) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.page_flyer_bonus_point);
    }
}
