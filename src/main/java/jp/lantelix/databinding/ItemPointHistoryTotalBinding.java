/*
 * Binds the point-history summary: a LinearLayoutCompat root holding a ConstraintLayout and three
 * text views for the points held, the history total and the update time. bind finds those four
 * children in order and either returns a complete binding or throws with the name of the first id
 * it could not find. getRoot returns the root that was given to bind.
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
 * View binding of item_point_history_header: the points held and the history total.
 */
public final class ItemPointHistoryTotalBinding implements ViewBinding {
    /**
     * The root is a LinearLayoutCompat, while the summary block inside it is the ConstraintLayout
     * field below.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout constraintLayoutTotalPointHistory;

    @NonNull
    public final TextView textviewPossessionPoints;

    @NonNull
    public final TextView textviewTotalPointHistory;

    @NonNull
    public final TextView textviewUpdateTime;

    /**
     * Stores the given views unchecked, because bind is what ensures each one is present.
     */
    public ItemPointHistoryTotalBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout constraintLayoutTotalPointHistory, @NonNull TextView textviewPossessionPoints, @NonNull TextView textviewTotalPointHistory, @NonNull TextView textviewUpdateTime) {
        this.rootView = rootView;
        this.constraintLayoutTotalPointHistory = constraintLayoutTotalPointHistory;
        this.textviewPossessionPoints = textviewPossessionPoints;
        this.textviewTotalPointHistory = textviewTotalPointHistory;
        this.textviewUpdateTime = textviewUpdateTime;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * The ConstraintLayout is looked up first, so a layout without it fails on that id before any
     * text view is tried.
     */
    @NonNull
    public static ItemPointHistoryTotalBinding bind(@NonNull View rootView) {
        // Carries the failing id out of the labeled block to build the message.
        int id;
        missingId: {
            id = R.id.constraint_layout_total_point_history;
            ConstraintLayout constraintLayoutTotalPointHistory = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutTotalPointHistory == null) {
                break missingId;
            }

            id = R.id.textview_possession_points;
            TextView textviewPossessionPoints = ViewBindings.findChildViewById(rootView, id);
            if (textviewPossessionPoints == null) {
                break missingId;
            }

            id = R.id.textview_total_point_history;
            TextView textviewTotalPointHistory = ViewBindings.findChildViewById(rootView, id);
            if (textviewTotalPointHistory == null) {
                break missingId;
            }

            id = R.id.textview_update_time;
            TextView textviewUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (textviewUpdateTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a LinearLayoutCompat.
            return new ItemPointHistoryTotalBinding((LinearLayoutCompat) rootView, constraintLayoutTotalPointHistory, textviewPossessionPoints, textviewTotalPointHistory, textviewUpdateTime);
        }
        // Turns the numeric id into a readable resource name for the exception.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
