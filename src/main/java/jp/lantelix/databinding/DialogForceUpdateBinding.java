/*
 * Connects the force-update dialog layout to a typed field: inflate builds the view tree and hands
 * it to bind, which finds the one required child by id and wraps it with the root. A missing child
 * ends binding with an exception naming that id.
 */
package jp.lantelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;

/**
 * View binding of dialog_force_update: the notice that an update is required, with a link to the store.
 */
public final class DialogForceUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView textGoStore;

    public DialogForceUpdateBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView textGoStore) {
        this.rootView = rootView;
        this.textGoStore = textGoStore;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and added by hand only when asked, so bind gets the layout root
        // itself rather than the parent that an attached inflate would return.
        View root = inflater.inflate(R.layout.dialog_force_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForceUpdateBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump past the constructor to the shared error
        // below, with id still holding the id that was not found.
        missingId: {
            id = R.id.text_go_store;
            AppCompatTextView textGoStore = ViewBindings.findChildViewById(rootView, id);
            if (textGoStore == null) {
                break missingId;
            }

            return new DialogForceUpdateBinding((LinearLayoutCompat) rootView, textGoStore);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
