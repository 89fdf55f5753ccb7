/*
 * View binding for the purchase history list header. bind(View) finds the total container, the
 * total text and the update-time text under a LinearLayoutCompat root and builds the holder, whose
 * fields never change afterwards. The lookups run in a fixed order inside a labelled block. The
 * first one that comes back null breaks out with id still holding that view's id, and the code
 * after the block turns it into a NullPointerException that carries the resource name.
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
 * View binding of item_purchase_history_header: the update time and the history total.
 */
public final class PurchaseHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout constraintLayoutTotalPurchaseHistory;

    @NonNull
    public final TextView textviewTotalPurchaseHistory;

    @NonNull
    public final TextView textviewUpdateTime;

    public PurchaseHeaderBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout constraintLayoutTotalPurchaseHistory, @NonNull TextView textviewTotalPurchaseHistory, @NonNull TextView textviewUpdateTime) {
        this.rootView = rootView;
        this.constraintLayoutTotalPurchaseHistory = constraintLayoutTotalPurchaseHistory;
        this.textviewTotalPurchaseHistory = textviewTotalPurchaseHistory;
        this.textviewUpdateTime = textviewUpdateTime;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseHeaderBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it names exactly the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.constraint_layout_total_purchase_history;
            ConstraintLayout constraintLayoutTotalPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutTotalPurchaseHistory == null) {
                // Leaves the block with id still set to this view's id, so the remaining lookups
                // are skipped.
                break missingId;
            }

            id = R.id.textview_total_purchase_history;
            TextView textviewTotalPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
            if (textviewTotalPurchaseHistory == null) {
                break missingId;
            }

            id = R.id.textview_update_time;
            TextView textviewUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (textviewUpdateTime == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The root must be a LinearLayoutCompat
            // or the cast throws.
            return new PurchaseHeaderBinding((LinearLayoutCompat) rootView, constraintLayoutTotalPurchaseHistory, textviewTotalPurchaseHistory, textviewUpdateTime);
        }
        // If only the update-time text is missing, id is R.id.textview_update_time here and its
        // full resource name goes into the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
