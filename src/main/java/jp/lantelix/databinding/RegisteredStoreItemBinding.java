/*
 * Holds the views of one registered store row, including its root and the delete button, so that
 * the name can be filled and the delete tap handled without repeated lookups. The views arrive
 * already found and stay fixed, because every field is final.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder of one registered store row's views (item_my_store_setting_registered).
 */
public final class RegisteredStoreItemBinding {

    public final AppCompatButton buttonDeleteMyStore;

    public final ConstraintLayout root;

    public final TextView textviewStoreName;

    public final View viewDecoration;

    /**
     * No lookup or null check happens here, so the caller must pass views that all belong to the
     * same row.
     */
    public RegisteredStoreItemBinding(AppCompatButton buttonDeleteMyStore, ConstraintLayout root,
            TextView textviewStoreName, View viewDecoration) {
        this.buttonDeleteMyStore = buttonDeleteMyStore;
        this.root = root;
        this.textviewStoreName = textviewStoreName;
        this.viewDecoration = viewDecoration;
    }
}
