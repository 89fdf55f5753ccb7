/*
 * Common ViewDataBinding base for several bindings here; it reserves no local field slots for
 * observed LiveData or Observable values.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractViewBinding extends ViewDataBinding {

    public AbstractViewBinding(final Object bindingComponent, final View root) {
        super(bindingComponent, root, 0);
    }

}
