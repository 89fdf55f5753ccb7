/*
 * Holds one registered-store row's root, its name text, its delete button and a decoration view as
 * final fields; getRoot gives the root to the list.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_my_store_setting_registered: one of my stores with its delete button.
 */
public final class RegisteredStoreItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonDeleteMyStore;

    @NonNull
    public final TextView textviewStoreName;

    @NonNull
    public final View viewDecoration;

    /**
     * The parameter order differs from the field order: the button comes before the root, so
     * positional callers must follow this signature.
     */
    public RegisteredStoreItemBinding(@NonNull AppCompatButton buttonDeleteMyStore, @NonNull ConstraintLayout rootView, @NonNull TextView textviewStoreName, @NonNull View viewDecoration) {
        this.rootView = rootView;
        this.buttonDeleteMyStore = buttonDeleteMyStore;
        this.textviewStoreName = textviewStoreName;
        this.viewDecoration = viewDecoration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
