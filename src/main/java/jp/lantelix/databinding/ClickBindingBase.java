package jp.lantelix.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds three click listeners; subclasses implement the setters.
 */
public abstract class ClickBindingBase extends ViewDataBinding {

    public OnClickListener onBackClick;

    public OnClickListener onCloseClick;

    public OnClickListener onNextClick;

    public ClickBindingBase(Object bindingComponent, View root) {
        // Reserves no observed-field slots.
        super(bindingComponent, root, 0);
    }

    public abstract void setOnCancelClick(@Nullable OnClickListener listener);

    public abstract void setOnNextClick(@Nullable OnClickListener listener);

    public abstract void setOnCloseClick(@Nullable OnClickListener listener);

}
