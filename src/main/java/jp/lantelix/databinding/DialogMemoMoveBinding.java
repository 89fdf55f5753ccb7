/*
 * inflate hands the new view tree to bind, which requires three children by id and returns them
 * with the root; a missing one ends in an exception that names its id.
 */
package jp.lantelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;

import jp.lantelix.views.button.NormalButton;
import jp.lantelix.views.button.PrimaryButton;

/**
 * View binding of dialog_memo_move: a folder spinner with close and move buttons. It binds no data
 * and observes nothing.
 */
public final class DialogMemoMoveBinding implements ViewBinding {
    @NonNull
    public final Spinner spinner;

    /**
     * Unlike the other dialog bindings here, the root is a public field, so callers can reach it
     * directly as well as through getRoot.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final NormalButton buttonClose;

    @NonNull
    public final PrimaryButton buttonEdit;

    /**
     * Arguments run rootLayout first and spinner last, which differs from the field order.
     */
    public DialogMemoMoveBinding(@NonNull RelativeLayout rootLayout,
                      @NonNull NormalButton buttonClose,
                      @NonNull PrimaryButton buttonEdit,
                      @NonNull Spinner spinner) {
        this.rootLayout = rootLayout;
        this.buttonClose = buttonClose;
        this.buttonEdit = buttonEdit;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogMemoMoveBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and only then added when asked, so bind always receives the layout
        // root; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_memo_move, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMemoMoveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches the views below rootView, not rootView itself, so the
            // same id used in another layout on screen does not count.
            id = R.id.button_close;
            NormalButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_edit;
            PrimaryButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a layout whose root element changes class fails
            // here with ClassCastException.
            return new DialogMemoMoveBinding((RelativeLayout) rootView, buttonClose, buttonEdit, spinner);
        }
        // Reached only by a break; id then holds the last id tried, which is the missing one.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
