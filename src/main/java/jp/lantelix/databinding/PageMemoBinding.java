/*
 * Abstract data-binding base for page_memo. The constructor takes the header, the included
 * MemoPictureBinding, the two RecyclerViews, the three ConstraintLayout buttons and the remaining
 * views. The subclass implements setMemoViewModel to fill mMemoViewModel, which getMemoViewModel
 * reads back and which is null until the setter runs. bind(View) casts the binding found for an
 * already inflated page_memo view.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.memo.MemoListViewModel;
import jp.lantelix.R;
import jp.lantelix.views.header.RoundHeader;

/**
 * Base binding for the shopping memo sheet (page_memo): a round header, the folder and memo lists,
 * the menu buttons and an included empty-state binding.
 */
public abstract class PageMemoBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    public final ConstraintLayout retryButton;

    public final ConstraintLayout copyButton;

    public final ConstraintLayout helpButton;

    /**
     * A nested binding rather than a View, so the empty-state views are reached through
     * emptyState's own fields.
     */
    public final MemoPictureBinding emptyState;

    /**
     * folderList and memoList share a type and sit next to each other in the parameter list, so
     * swapping them still compiles but attaches each adapter to the other list.
     */
    public final RecyclerView folderList;

    public final RecyclerView memoList;

    public final LinearLayoutCompat rootLayout;

    public final AppCompatImageView imageView;

    public final RoundHeader header;

    /**
     * Parameter order differs from field order, so subclasses must follow the parameter list, not
     * the fields.
     */
    public PageMemoBinding(Object _bindingComponent, View _root,
            RoundHeader header, AppCompatImageView imageView,
            MemoPictureBinding emptyState, LinearLayoutCompat rootLayout,
            ConstraintLayout retryButton, ConstraintLayout copyButton,
            ConstraintLayout helpButton, RecyclerView folderList,
            RecyclerView memoList) {
        // No observable field slots are reserved.
        super(_bindingComponent, _root, 0);
        this.header = header;
        this.imageView = imageView;
        this.emptyState = emptyState;
        this.rootLayout = rootLayout;
        this.retryButton = retryButton;
        this.copyButton = copyButton;
        this.helpButton = helpButton;
        this.folderList = folderList;
        this.memoList = memoList;
    }

    /**
     * Written by subclass implementations of setMemoViewModel; it is null before that.
     */
    public MemoListViewModel mMemoViewModel;

    public abstract void setMemoViewModel(MemoListViewModel memoViewModel);

    public MemoListViewModel getMemoViewModel() {
        return mMemoViewModel;
    }

    /**
     * Looks the binding up with R.layout.page_memo and returns it as this base type.
     */
    public static PageMemoBinding bind(View view) {
        return (PageMemoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.page_memo);
    }
}
