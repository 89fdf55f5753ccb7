/*
 * Binds one bonus-point product row: the memo image, the product image and five text views under a
 * ConstraintLayout root. Callers inflate the row and pass it to bind, which resolves each child by
 * id in declaration order. It stops at the first absent child and raises an exception named after
 * that id. On success the fields stay fixed for the binding's life, and getRoot returns the root
 * that was passed in.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;

/**
 * View binding of item_flyer_bonus_point: one bonus-point product with its add-to-memo button.
 */
public final class ItemFlyerBonusPointBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as AppCompatImageView, while the product image is a plain ImageView. The view with
     * id image_memo must be an AppCompatImageView, or its assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatImageView imageMemo;

    @NonNull
    public final ImageView imageViewProduct;

    @NonNull
    public final TextView textViewDateTime;

    @NonNull
    public final TextView textViewDistributor;

    @NonNull
    public final TextView textViewPoint;

    @NonNull
    public final TextView textViewProductName;

    @NonNull
    public final TextView textViewStandard;

    /**
     * Assigns the views without validation. Constructing directly rather than through bind relies
     * on the caller passing the right non-null views.
     */
    public ItemFlyerBonusPointBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageMemo, @NonNull ImageView imageViewProduct, @NonNull TextView textViewDateTime, @NonNull TextView textViewDistributor, @NonNull TextView textViewPoint, @NonNull TextView textViewProductName, @NonNull TextView textViewStandard) {
        this.rootView = rootView;
        this.imageMemo = imageMemo;
        this.imageViewProduct = imageViewProduct;
        this.textViewDateTime = textViewDateTime;
        this.textViewDistributor = textViewDistributor;
        this.textViewPoint = textViewPoint;
        this.textViewProductName = textViewProductName;
        this.textViewStandard = textViewStandard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFlyerBonusPointBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the failure path can report it. For example, if
        // text_view_point is missing after the distributor and earlier views were found, the
        // message names text_view_point.
        int id;
        // Breaking out of this labeled block is the only way to reach the throw below.
        missingId: {
            id = R.id.image_memo;
            AppCompatImageView imageMemo = ViewBindings.findChildViewById(rootView, id);
            if (imageMemo == null) {
                break missingId;
            }

            id = R.id.image_view_product;
            ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProduct == null) {
                break missingId;
            }

            id = R.id.text_view_date_time;
            TextView textViewDateTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewDateTime == null) {
                break missingId;
            }

            id = R.id.text_view_distributor;
            TextView textViewDistributor = ViewBindings.findChildViewById(rootView, id);
            if (textViewDistributor == null) {
                break missingId;
            }

            id = R.id.text_view_point;
            TextView textViewPoint = ViewBindings.findChildViewById(rootView, id);
            if (textViewPoint == null) {
                break missingId;
            }

            id = R.id.text_view_product_name;
            TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
            if (textViewProductName == null) {
                break missingId;
            }

            id = R.id.text_view_standard;
            TextView textViewStandard = ViewBindings.findChildViewById(rootView, id);
            if (textViewStandard == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed, and the root must itself be a
            // ConstraintLayout.
            return new ItemFlyerBonusPointBinding((ConstraintLayout) rootView, imageMemo, imageViewProduct, textViewDateTime, textViewDistributor, textViewPoint, textViewProductName, textViewStandard);
        }
        // The resource name is looked up only on failure, so the success path does no string work.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
