package jp.lantelix.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.lantelix.views.header.RoundHeader;

/**
 * Base binding for a screen with a round header, two lists, an error layout and an included
 * empty-state binding.
 */
public abstract class RecyclerHeaderBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    public final ConstraintLayout constraintLayout;

    public final ConstraintLayout constraintLayout2;

    public final ConstraintLayout constraintLayout3;

    public final MemoPictureBinding memoEmptyState;

    public final RecyclerView recyclerView;

    public final RecyclerView recyclerView2;

    public final LinearLayoutCompat webViewError;

    public final AppCompatImageView webViewError2;

    public final RoundHeader webViewHeader;

    /**
     * Parameter order differs from field order, so subclasses must follow the parameter list, not
     * the fields.
     */
    public RecyclerHeaderBinding(Object _bindingComponent, View _root,
            RoundHeader webViewHeader, AppCompatImageView webViewError2,
            MemoPictureBinding memoEmptyState, LinearLayoutCompat webViewError,
            ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
            ConstraintLayout constraintLayout3, RecyclerView recyclerView,
            RecyclerView recyclerView2) {
        // No observable field slots are reserved.
        super(_bindingComponent, _root, 0);
        this.webViewHeader = webViewHeader;
        this.webViewError2 = webViewError2;
        this.memoEmptyState = memoEmptyState;
        this.webViewError = webViewError;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
    }

    public abstract void setListener();
}
