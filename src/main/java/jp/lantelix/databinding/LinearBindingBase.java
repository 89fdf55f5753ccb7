/*
 * Abstract binding base whose only job is to hold the root LinearLayoutCompat passed in by a
 * subclass; it reserves no observable slots and defines no variables.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBindingBase extends ViewDataBinding
{
    @NonNull
    public final LinearLayoutCompat contentLayout;

    public LinearBindingBase(Object bindingComponent,
                                View root,
                                LinearLayoutCompat layout) {

        super(bindingComponent, root, 0);
        this.contentLayout = layout;
    }

}
