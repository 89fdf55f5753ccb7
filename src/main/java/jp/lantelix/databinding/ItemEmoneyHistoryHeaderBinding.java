/*
 * Gives typed access to the balance and expiry-date text views of the e-money history header,
 * whose root is a LinearLayoutCompat. bind finds the balance view first and the expiry view
 * second, so if both are missing the error names the balance id. It throws rather than returning a
 * partial binding, and getRoot returns the same root that was passed to bind.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;

/**
 * View binding of item_emoney_history_header: the balance and its expiry date.
 */
public final class ItemEmoneyHistoryHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView textviewBelcPayBalance;

    @NonNull
    public final TextView textviewExpiresDate;

    public ItemEmoneyHistoryHeaderBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView textviewBelcPayBalance, @NonNull TextView textviewExpiresDate) {
        this.rootView = rootView;
        this.textviewBelcPayBalance = textviewBelcPayBalance;
        this.textviewExpiresDate = textviewExpiresDate;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmoneyHistoryHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A break exits to the throw with id still set to the lookup that failed.
        missingId: {
            id = R.id.textview_belc_pay_balance;
            TextView textviewBelcPayBalance = ViewBindings.findChildViewById(rootView, id);
            if (textviewBelcPayBalance == null) {
                break missingId;
            }

            id = R.id.textview_expires_date;
            TextView textviewExpiresDate = ViewBindings.findChildViewById(rootView, id);
            if (textviewExpiresDate == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new ItemEmoneyHistoryHeaderBinding((LinearLayoutCompat) rootView, textviewBelcPayBalance, textviewExpiresDate);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
