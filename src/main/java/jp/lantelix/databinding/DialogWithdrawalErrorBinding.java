/*
 * Binds the dialog shown when leaving the membership fails: inflate builds the layout, and bind
 * finds the close button, the online-shop button and the message text by id, then wraps them with
 * the root. Any one missing ends binding with an exception naming it, so the three ids must stay
 * in the layout.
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
import jp.lantelix.views.button.NormalButton;
import jp.lantelix.views.button.PrimaryButton;

/**
 * View binding of dialog_withdrawal_error: why leaving failed, with a link to the online shop.
 */
public final class DialogWithdrawalErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final NormalButton buttonClose;

    @NonNull
    public final PrimaryButton buttonLoginOnlineShop;

    /**
     * This class sets no text; the message shown is whatever the layout or the caller puts in it.
     */
    @NonNull
    public final AppCompatTextView textViewWithdraw;

    public DialogWithdrawalErrorBinding(@NonNull LinearLayoutCompat rootView, @NonNull NormalButton buttonClose, @NonNull PrimaryButton buttonLoginOnlineShop, @NonNull AppCompatTextView textViewWithdraw) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonLoginOnlineShop = buttonLoginOnlineShop;
        this.textViewWithdraw = textViewWithdraw;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWithdrawalErrorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached only after inflating so that bind always gets the inflated root;
        // inflating attached would make inflate return the parent instead.
        View root = inflater.inflate(R.layout.dialog_withdrawal_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWithdrawalErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checks follow the constructor's argument order; only the first missing view is
            // reported, even when several are absent.
            id = R.id.button_close;
            NormalButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_login_online_shop;
            PrimaryButton buttonLoginOnlineShop = ViewBindings.findChildViewById(rootView, id);
            if (buttonLoginOnlineShop == null) {
                break missingId;
            }

            id = R.id.text_view_withdraw;
            AppCompatTextView textViewWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (textViewWithdraw == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view, so no field of the result is ever
            // null.
            return new DialogWithdrawalErrorBinding((LinearLayoutCompat) rootView, buttonClose, buttonLoginOnlineShop, textViewWithdraw);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
