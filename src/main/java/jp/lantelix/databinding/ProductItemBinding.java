/*
 * Groups the eight views of one limited-price product row so that they can be filled without
 * repeated lookups. Nothing here finds or checks a view: whatever the caller passes, null
 * included, stays in the final field and only fails when it is used.
 */
package jp.lantelix.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holder of one limited-price product's views (item_flyer_limited_price) that the adapter fills
 * after looking them up.
 */
public final class ProductItemBinding {

    public final ImageView imageAddMemo;

    public final AppCompatImageView imageViewProduct;

    public final TextView textViewDateTime;

    public final TextView textViewDistributor;

    public final TextView textViewPrice;

    public final TextView textViewProductName;

    public final TextView textViewStandard;

    public final TextView textViewTaxRate;

    /**
     * Six parameters share the TextView type, so the argument order must follow the field names
     * exactly. A swap compiles but puts, for example, the price text into the tax-rate view.
     */
    public ProductItemBinding(ImageView imageAddMemo, AppCompatImageView imageViewProduct,
            TextView textViewDateTime, TextView textViewDistributor, TextView textViewPrice,
            TextView textViewProductName, TextView textViewStandard, TextView textViewTaxRate) {
        this.imageAddMemo = imageAddMemo;
        this.imageViewProduct = imageViewProduct;
        this.textViewDateTime = textViewDateTime;
        this.textViewDistributor = textViewDistributor;
        this.textViewPrice = textViewPrice;
        this.textViewProductName = textViewProductName;
        this.textViewStandard = textViewStandard;
        this.textViewTaxRate = textViewTaxRate;
    }
}
