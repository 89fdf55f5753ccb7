/*
 * Binds the withdrawal confirmation dialog, whose layout must contain both a cancel button and a
 * withdraw button: inflate builds the tree, and bind finds the two buttons by id and returns them
 * with the root.
 */
package jp.lantelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;
import jp.lantelix.views.button.NormalButton;
import jp.lantelix.views.button.PrimaryButton;

/**
 * View binding of dialog_withdrawal_confirm: confirm or cancel leaving the membership.
 */
public final class DialogWithdrawalConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final NormalButton buttonCancel;

    /**
     * The layout must use these exact view classes, since findChildViewById returns whatever view
     * has the id and the assignment casts it to the field's type.
     */
    @NonNull
    public final PrimaryButton buttonWithdraw;

    public DialogWithdrawalConfirmBinding(@NonNull LinearLayoutCompat rootView, @NonNull NormalButton buttonCancel, @NonNull PrimaryButton buttonWithdraw) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonWithdraw = buttonWithdraw;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWithdrawalConfirmBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent is never touched, so null is accepted then.
        View root = inflater.inflate(R.layout.dialog_withdrawal_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWithdrawalConfirmBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cancel button is checked before the withdraw button, so if both are absent the
            // error names cancel.
            id = R.id.button_cancel;
            NormalButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_withdraw;
            PrimaryButton buttonWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (buttonWithdraw == null) {
                break missingId;
            }

            return new DialogWithdrawalConfirmBinding((LinearLayoutCompat) rootView, buttonCancel, buttonWithdraw);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
