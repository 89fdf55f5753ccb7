/*
 * View binding for one purchase history row. bind(View) resolves nine child views of a
 * ConstraintLayout root in a fixed order and wraps them with the root in an immutable holder. Each
 * lookup first stores its id in a shared variable. A null result breaks out of the labelled block
 * and skips the rest, and the code after the block reports that id's resource name in a
 * NullPointerException. No listener is attached here, so whoever uses the binding wires up the
 * detail button.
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
 * View binding of item_purchase_history: one receipt, opening its detail.
 */
public final class PurchaseHistoryItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which is typed as ConstraintLayout so callers need
     * no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout buttonGoToPurchaseHistoryDetail;

    @NonNull
    public final LinearLayoutCompat linearLayoutItemPurchaseHistory;

    @NonNull
    public final TextView textViewPointsEarned;

    @NonNull
    public final TextView textViewTotalAmount;

    @NonNull
    public final TextView textviewDateTime;

    @NonNull
    public final TextView textviewPurchaseType;

    @NonNull
    public final TextView textviewReceiptNo;

    @NonNull
    public final TextView textviewStoreName;

    /**
     * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View viewDecoration;

    /**
     * Ten parameters, most of them TextViews of the same type. bind keeps the order right, and a
     * direct caller must match it argument by argument.
     */
    public PurchaseHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout buttonGoToPurchaseHistoryDetail, @NonNull LinearLayoutCompat linearLayoutItemPurchaseHistory, @NonNull TextView textViewPointsEarned, @NonNull TextView textViewTotalAmount, @NonNull TextView textviewDateTime, @NonNull TextView textviewPurchaseType, @NonNull TextView textviewReceiptNo, @NonNull TextView textviewStoreName, @NonNull View viewDecoration) {
        this.rootView = rootView;
        this.buttonGoToPurchaseHistoryDetail = buttonGoToPurchaseHistoryDetail;
        this.linearLayoutItemPurchaseHistory = linearLayoutItemPurchaseHistory;
        this.textViewPointsEarned = textViewPointsEarned;
        this.textViewTotalAmount = textViewTotalAmount;
        this.textviewDateTime = textviewDateTime;
        this.textviewPurchaseType = textviewPurchaseType;
        this.textviewReceiptNo = textviewReceiptNo;
        this.textviewStoreName = textviewStoreName;
        this.viewDecoration = viewDecoration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseHistoryItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it identifies the missing view.
        int id;
        // The label lets any failed lookup jump straight to the error code below the block,
        // without nested ifs.
        missingId: {
            id = R.id.button_go_to_purchase_history_detail;
            ConstraintLayout buttonGoToPurchaseHistoryDetail = ViewBindings.findChildViewById(rootView, id);
            if (buttonGoToPurchaseHistoryDetail == null) {
                break missingId;
            }

            id = R.id.linear_layout_item_purchase_history;
            LinearLayoutCompat linearLayoutItemPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutItemPurchaseHistory == null) {
                break missingId;
            }

            // From here the ids mix the text_view_ and textview_ spellings, and each must match
            // the layout's id exactly or the lookup returns null.
            id = R.id.text_view_points_earned;
            TextView textViewPointsEarned = ViewBindings.findChildViewById(rootView, id);
            if (textViewPointsEarned == null) {
                break missingId;
            }

            id = R.id.text_view_total_amount;
            TextView textViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalAmount == null) {
                break missingId;
            }

            id = R.id.textview_date_time;
            TextView textviewDateTime = ViewBindings.findChildViewById(rootView, id);
            if (textviewDateTime == null) {
                break missingId;
            }

            id = R.id.textview_purchase_type;
            TextView textviewPurchaseType = ViewBindings.findChildViewById(rootView, id);
            if (textviewPurchaseType == null) {
                break missingId;
            }

            id = R.id.textview_receipt_no;
            TextView textviewReceiptNo = ViewBindings.findChildViewById(rootView, id);
            if (textviewReceiptNo == null) {
                break missingId;
            }

            id = R.id.textview_store_name;
            TextView textviewStoreName = ViewBindings.findChildViewById(rootView, id);
            if (textviewStoreName == null) {
                break missingId;
            }

            // The last check. A row missing only this view still fails, with R.id.view_decoration
            // reported.
            id = R.id.view_decoration;
            View viewDecoration = ViewBindings.findChildViewById(rootView, id);
            if (viewDecoration == null) {
                break missingId;
            }

            // Reached only if all nine lookups found a view. The cast requires the row's root to
            // be a ConstraintLayout.
            return new PurchaseHistoryItemBinding((ConstraintLayout) rootView, buttonGoToPurchaseHistoryDetail, linearLayoutItemPurchaseHistory, textViewPointsEarned, textViewTotalAmount, textviewDateTime, textviewPurchaseType, textviewReceiptNo, textviewStoreName, viewDecoration);
        }
        // Runs only after a break. id is assigned before each lookup and never after one, so it is
        // the one that failed.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
