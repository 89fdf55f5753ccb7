/*
 * Binds one point-history row: a ConstraintLayout root containing a LinearLayoutCompat, six text
 * views for the date, receipt, store and point figures, and a decoration view. bind takes the
 * inflated row and finds each of the eight children in turn. It either returns a binding with
 * every field set or throws an exception naming the first absent id. The fields never change after
 * construction, and getRoot returns the view that was passed to bind.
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
 * View binding of item_point_history: one point transaction.
 */
public final class ItemPointHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Inner container of the row, found by id like the text views rather than assumed to be the
     * root's first child.
     */
    @NonNull
    public final LinearLayoutCompat linearLayoutItemPointHistory;

    @NonNull
    public final TextView textviewBonusPoint;

    @NonNull
    public final TextView textviewDateTimePoint;

    @NonNull
    public final TextView textviewPointNormal;

    @NonNull
    public final TextView textviewReceiptNo;

    @NonNull
    public final TextView textviewStoreName;

    @NonNull
    public final TextView textviewTotalPoint;

    /**
     * Kept as a plain View, so any view class with id view_decoration satisfies bind.
     */
    @NonNull
    public final View viewDecoration;

    /**
     * Trusts its arguments, because only bind checks that each view exists. Callers using this
     * constructor directly must supply non-null views.
     */
    public ItemPointHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat linearLayoutItemPointHistory, @NonNull TextView textviewBonusPoint, @NonNull TextView textviewDateTimePoint, @NonNull TextView textviewPointNormal, @NonNull TextView textviewReceiptNo, @NonNull TextView textviewStoreName, @NonNull TextView textviewTotalPoint, @NonNull View viewDecoration) {
        this.rootView = rootView;
        this.linearLayoutItemPointHistory = linearLayoutItemPointHistory;
        this.textviewBonusPoint = textviewBonusPoint;
        this.textviewDateTimePoint = textviewDateTimePoint;
        this.textviewPointNormal = textviewPointNormal;
        this.textviewReceiptNo = textviewReceiptNo;
        this.textviewStoreName = textviewStoreName;
        this.textviewTotalPoint = textviewTotalPoint;
        this.viewDecoration = viewDecoration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookup order matches the field order: container, bonus, date-time, normal, receipt, store,
     * total, decoration.
     */
    @NonNull
    public static ItemPointHistoryBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it still holds the id that failed. For
        // example, with textview_receipt_no absent, id holds that value and textview_store_name
        // and later ids are never looked up.
        int id;
        // Each null check breaks out of this block to the throw, and only a full run reaches the
        // return.
        missingId: {
            id = R.id.linear_layout_item_point_history;
            LinearLayoutCompat linearLayoutItemPointHistory = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutItemPointHistory == null) {
                break missingId;
            }

            id = R.id.textview_bonus_point;
            TextView textviewBonusPoint = ViewBindings.findChildViewById(rootView, id);
            if (textviewBonusPoint == null) {
                break missingId;
            }

            id = R.id.textview_date_time_point;
            TextView textviewDateTimePoint = ViewBindings.findChildViewById(rootView, id);
            if (textviewDateTimePoint == null) {
                break missingId;
            }

            id = R.id.textview_point_normal;
            TextView textviewPointNormal = ViewBindings.findChildViewById(rootView, id);
            if (textviewPointNormal == null) {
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

            id = R.id.textview_total_point;
            TextView textviewTotalPoint = ViewBindings.findChildViewById(rootView, id);
            if (textviewTotalPoint == null) {
                break missingId;
            }

            id = R.id.view_decoration;
            View viewDecoration = ViewBindings.findChildViewById(rootView, id);
            if (viewDecoration == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException
            // even though all children were found.
            return new ItemPointHistoryBinding((ConstraintLayout) rootView, linearLayoutItemPointHistory, textviewBonusPoint, textviewDateTimePoint, textviewPointNormal, textviewReceiptNo, textviewStoreName, textviewTotalPoint, viewDecoration);
        }
        // Resolves the resource name only on this failure path.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Reports failure as a NullPointerException carrying the id's name. A mismatch between
        // layout and binding therefore surfaces at bind time rather than later in use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
