/*
 * Abstract binding base that holds three optional click listeners for subclasses to set and apply,
 * with getters that return the stored values. The 0 passed to ViewDataBinding reserves no
 * observable slots for LiveData registration.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickBindingBase extends ViewDataBinding {

    public OnClickListener mOnNextClick;

    public OnClickListener mOnCancelClick;

    public OnClickListener mOnCloseClick;

    public ClickBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setOnCancelClick(@Nullable OnClickListener listener);

    public OnClickListener getOnCancelClick() {
        return mOnCancelClick;
    }

    public abstract void setOnNextClick(@Nullable OnClickListener listener);

    public OnClickListener getOnNextClick() {
        return mOnNextClick;
    }

    public abstract void setOnCloseClick(@Nullable OnClickListener listener);

    public OnClickListener getOnCloseClick() {
        return mOnCloseClick;
    }

}
