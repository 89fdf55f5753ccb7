/*
 * Holds the views of one e-money history row so callers reach them through typed fields instead of
 * repeated lookups. The static bind takes an already inflated row and finds each required child by
 * id in a fixed order. It then either builds the binding or throws, naming the first id it could
 * not find. getRoot hands back the row's ConstraintLayout, which is the same view given to bind,
 * and the fields never change after construction.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;

/**
 * View binding of item_emoney_history: one e-money charge or payment.
 */
public final class ItemEmoneyHistoryBinding implements ViewBinding {
    /**
     * The row's outer ConstraintLayout, which is rootView cast in bind. Other code reaches it only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat linearLayoutItemEmoneyHistory;

    @NonNull
    public final TextView textviewBelcPayBalance;

    @NonNull
    public final TextView textviewCampaignGrants;

    @NonNull
    public final TextView textviewDate;

    @NonNull
    public final TextView textviewMoneyUnit;

    @NonNull
    public final TextView textviewStoreName;

    /**
     * Typed as a plain View, so any view class with id view_decoration satisfies bind.
     */
    @NonNull
    public final View viewDecoration;

    public ItemEmoneyHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat linearLayoutItemEmoneyHistory, @NonNull TextView textviewBelcPayBalance, @NonNull TextView textviewCampaignGrants, @NonNull TextView textviewDate, @NonNull TextView textviewMoneyUnit, @NonNull TextView textviewStoreName, @NonNull View viewDecoration) {
        this.rootView = rootView;
        this.linearLayoutItemEmoneyHistory = linearLayoutItemEmoneyHistory;
        this.textviewBelcPayBalance = textviewBelcPayBalance;
        this.textviewCampaignGrants = textviewCampaignGrants;
        this.textviewDate = textviewDate;
        this.textviewMoneyUnit = textviewMoneyUnit;
        this.textviewStoreName = textviewStoreName;
        this.viewDecoration = viewDecoration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the seven children in declaration order. A view with a matching id but a different
     * class fails on the generic assignment with ClassCastException, not with the missing-id
     * message.
     */
    @NonNull
    public static ItemEmoneyHistoryBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup returned null. For example, if textview_date is absent the checks stop there and
        // id names it, while textview_money_unit and later ids are never tried.
        int id;
        // Any break leaves this block past the return and goes straight to the throw below.
        missingId: {
            id = R.id.linear_layout_item_emoney_history;
            LinearLayoutCompat linearLayoutItemEmoneyHistory = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutItemEmoneyHistory == null) {
                break missingId;
            }

            id = R.id.textview_belc_pay_balance;
            TextView textviewBelcPayBalance = ViewBindings.findChildViewById(rootView, id);
            if (textviewBelcPayBalance == null) {
                break missingId;
            }

            id = R.id.textview_campaign_grants;
            TextView textviewCampaignGrants = ViewBindings.findChildViewById(rootView, id);
            if (textviewCampaignGrants == null) {
                break missingId;
            }

            id = R.id.textview_date;
            TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
            if (textviewDate == null) {
                break missingId;
            }

            id = R.id.textview_money_unit;
            TextView textviewMoneyUnit = ViewBindings.findChildViewById(rootView, id);
            if (textviewMoneyUnit == null) {
                break missingId;
            }

            id = R.id.textview_store_name;
            TextView textviewStoreName = ViewBindings.findChildViewById(rootView, id);
            if (textviewStoreName == null) {
                break missingId;
            }

            id = R.id.view_decoration;
            View viewDecoration = ViewBindings.findChildViewById(rootView, id);
            if (viewDecoration == null) {
                break missingId;
            }

            // The inflated root must itself be a ConstraintLayout, or this cast throws
            // ClassCastException even though every child was found.
            return new ItemEmoneyHistoryBinding((ConstraintLayout) rootView, linearLayoutItemEmoneyHistory, textviewBelcPayBalance, textviewCampaignGrants, textviewDate, textviewMoneyUnit, textviewStoreName, viewDecoration);
        }
        // Turns the numeric id into its full resource name for a readable message.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so bind never yields a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
