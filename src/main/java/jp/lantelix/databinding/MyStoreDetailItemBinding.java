/*
 * Binds one store detail entry under a LinearLayoutCompat root. It holds add-to-my-store and
 * view-flyer buttons, an image and text for the payment line, and text views for hours, location,
 * name, parking and telephone. bind resolves all nine children by id in declaration order, and the
 * first absent one stops it with an exception naming that id. A returned binding therefore always
 * has every field filled. getRoot returns the same root that bind received, and the fields are
 * final.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;

/**
 * View binding of item_my_store_setting_store_detail: one store with its details and buttons.
 */
public final class MyStoreDetailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Both buttons are AppCompatButton, so the views with these ids must be of that class or their
     * assignments in bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatButton buttonAddMyStore;

    @NonNull
    public final AppCompatButton buttonViewFlyer;

    /**
     * The image and the text share the store_belc_pay part of their ids but are found and stored
     * separately.
     */
    @NonNull
    public final ImageView imageviewStoreBelcPay;

    @NonNull
    public final TextView textviewStoreBelcPay;

    @NonNull
    public final TextView textviewStoreBusinessHours;

    @NonNull
    public final TextView textviewStoreLocation;

    @NonNull
    public final TextView textviewStoreName;

    @NonNull
    public final TextView textviewStoreParking;

    @NonNull
    public final TextView textviewStoreTelephone;

    /**
     * Takes the nine views in the same order as bind passes them. No check happens here, so direct
     * callers must provide non-null views.
     */
    public MyStoreDetailItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton buttonAddMyStore, @NonNull AppCompatButton buttonViewFlyer, @NonNull ImageView imageviewStoreBelcPay, @NonNull TextView textviewStoreBelcPay, @NonNull TextView textviewStoreBusinessHours, @NonNull TextView textviewStoreLocation, @NonNull TextView textviewStoreName, @NonNull TextView textviewStoreParking, @NonNull TextView textviewStoreTelephone) {
        this.rootView = rootView;
        this.buttonAddMyStore = buttonAddMyStore;
        this.buttonViewFlyer = buttonViewFlyer;
        this.imageviewStoreBelcPay = imageviewStoreBelcPay;
        this.textviewStoreBelcPay = textviewStoreBelcPay;
        this.textviewStoreBusinessHours = textviewStoreBusinessHours;
        this.textviewStoreLocation = textviewStoreLocation;
        this.textviewStoreName = textviewStoreName;
        this.textviewStoreParking = textviewStoreParking;
        this.textviewStoreTelephone = textviewStoreTelephone;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * When several views are absent, only the earliest in this order is reported. For example,
     * with both the parking and telephone views absent, the message names textview_store_parking.
     */
    @NonNull
    public static MyStoreDetailItemBinding bind(@NonNull View rootView) {
        // Assigned before each lookup and read only after a break, where it names the view that
        // could not be found.
        int id;
        // A break from any check skips the return and falls to the throw after the block.
        missingId: {
            id = R.id.button_add_my_store;
            AppCompatButton buttonAddMyStore = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddMyStore == null) {
                break missingId;
            }

            id = R.id.button_view_flyer;
            AppCompatButton buttonViewFlyer = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewFlyer == null) {
                break missingId;
            }

            id = R.id.imageview_store_belc_pay;
            ImageView imageviewStoreBelcPay = ViewBindings.findChildViewById(rootView, id);
            if (imageviewStoreBelcPay == null) {
                break missingId;
            }

            id = R.id.textview_store_belc_pay;
            TextView textviewStoreBelcPay = ViewBindings.findChildViewById(rootView, id);
            if (textviewStoreBelcPay == null) {
                break missingId;
            }

            id = R.id.textview_store_business_hours;
            TextView textviewStoreBusinessHours = ViewBindings.findChildViewById(rootView, id);
            if (textviewStoreBusinessHours == null) {
                break missingId;
            }

            id = R.id.textview_store_location;
            TextView textviewStoreLocation = ViewBindings.findChildViewById(rootView, id);
            if (textviewStoreLocation == null) {
                break missingId;
            }

            id = R.id.textview_store_name;
            TextView textviewStoreName = ViewBindings.findChildViewById(rootView, id);
            if (textviewStoreName == null) {
                break missingId;
            }

            id = R.id.textview_store_parking;
            TextView textviewStoreParking = ViewBindings.findChildViewById(rootView, id);
            if (textviewStoreParking == null) {
                break missingId;
            }

            id = R.id.textview_store_telephone;
            TextView textviewStoreTelephone = ViewBindings.findChildViewById(rootView, id);
            if (textviewStoreTelephone == null) {
                break missingId;
            }

            // Reached only when every child is found, and the root must also be a
            // LinearLayoutCompat or the cast throws.
            return new MyStoreDetailItemBinding((LinearLayoutCompat) rootView, buttonAddMyStore, buttonViewFlyer, imageviewStoreBelcPay, textviewStoreBelcPay, textviewStoreBusinessHours, textviewStoreLocation, textviewStoreName, textviewStoreParking, textviewStoreTelephone);
        }
        // Looks up the id's resource name only when a view was absent.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly bound row.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
