/*
 * Holds the four toolbar views, the three click listeners and the title that a subclass binds to
 * those views. The views are fixed at construction. The listener and title values are stored
 * through abstract setters, which ToolbarBinding implements by also marking them dirty and
 * requesting a rebind, and the getters return the stored fields.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    /**
     * ToolbarBinding reads each listener field in executeBindings(); a null listener there makes
     * the matching button GONE.
     */
    public View.OnClickListener mRightClickListener;
    public View.OnClickListener mCenterClickListener;
    /**
     * ToolbarBinding passes the title to titleText as it is, including null.
     */
    public String mTitle;
    public View.OnClickListener mLeftClickListener;
    public final AppCompatImageView leftButton;
    public final AppCompatImageView rightButton;
    public final AppCompatImageView centerButton;
    public final AppCompatTextView titleText;

    public ToolbarBaseBinding(Object rJava, View view, AppCompatImageView leftButton, AppCompatImageView rightButton, AppCompatImageView centerButton, AppCompatTextView titleText) {
        // 0 because the subclass observes no LiveData; its onFieldChange() always returns false.
        super(rJava, view, 0);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.centerButton = centerButton;
        this.titleText = titleText;
    }

    public abstract void setRightClickListener(View.OnClickListener ClickListener);

    public View.OnClickListener getRightClickListener() {
        return mRightClickListener;
    }

    public abstract void setCenterClickListener(View.OnClickListener ClickListener);

    public View.OnClickListener getCenterClickListener() {
        return mCenterClickListener;
    }

    public abstract void setTitle(String Variable);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setLeftClickListener(View.OnClickListener ClickListener);

    public View.OnClickListener getLeftClickListener() {
        return mLeftClickListener;
    }

}
