/*
 * Looks up the payment sheet's header and service list once and keeps them as fields. bind finds
 * each view by id under the given root and wraps that root, which must be a LinearLayoutCompat.
 * getRoot returns the root again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;
import jp.lantelix.views.header.RoundHeader;

/**
 * View binding of select_payment: the sheet that lists the payment services.
 */
public final class SelectPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RoundHeader headerSelectPayment;

    @NonNull
    public final RecyclerView recyclerviewPaymentService;

    public SelectPaymentBinding(@NonNull LinearLayoutCompat rootView, @NonNull RoundHeader headerSelectPayment, @NonNull RecyclerView recyclerviewPaymentService) {
        this.rootView = rootView;
        this.headerSelectPayment = headerSelectPayment;
        this.recyclerviewPaymentService = recyclerviewPaymentService;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectPaymentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one error path, and id still holds the id
        // of the view that was not found.
        missingId: {
            id = R.id.header_select_payment;
            RoundHeader headerSelectPayment = ViewBindings.findChildViewById(rootView, id);
            if (headerSelectPayment == null) {
                break missingId;
            }

            id = R.id.recyclerview_payment_service;
            // Example: if the header exists but the list does not, id now holds
            // recyclerview_payment_service, and the error below names that resource.
            RecyclerView recyclerviewPaymentService = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewPaymentService == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is some other view type.
            return new SelectPaymentBinding((LinearLayoutCompat) rootView, headerSelectPayment, recyclerviewPaymentService);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
