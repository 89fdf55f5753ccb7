/*
 * Holds the memo tutorial dialog's views under a ConstraintLayout root: back and next buttons, a
 * close image, a TabLayout and a ViewPager2. Without a bind method, instances come only from the
 * constructor, using views the caller has found. This class does not connect the tabs to the pager
 * or set any adapter.
 */
package jp.lantelix.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of dialog_memo_tutorial: the memo tutorial pages with their tabs and buttons.
 */
public final class MemoTutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonBack;

    @NonNull
    public final ImageView buttonClose;

    @NonNull
    public final AppCompatButton buttonNext;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final ViewPager2 viewPager;

    public MemoTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonBack, @NonNull ImageView buttonClose, @NonNull AppCompatButton buttonNext, @NonNull TabLayout tablayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.buttonClose = buttonClose;
        this.buttonNext = buttonNext;
        this.tablayout = tablayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
