/*
 * View binding for the payment service selection sheet. bind(View) finds the header and then the
 * list, and returns the holder only if both exist. Otherwise it throws a NullPointerException with
 * the resource name of the id that failed.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;
import jp.lantelix.views.header.RoundHeader;

/**
 * View binding of the payment service sheet (select_payment): its header and the list of services.
 */
public final class SelectPaymentBinding {
    public final RoundHeader headerSelectPayment;
    public final RecyclerView recyclerviewPaymentService;

    public SelectPaymentBinding(RoundHeader headerSelectPayment, RecyclerView recyclerviewPaymentService) {
        this.headerSelectPayment = headerSelectPayment;
        this.recyclerviewPaymentService = recyclerviewPaymentService;
    }

    public static SelectPaymentBinding bind(View rootView) {
        // id starts as the header's and moves on only once the header was found, so the error
        // below names the missing view.
        int id = R.id.header_select_payment;
        RoundHeader header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = R.id.recyclerview_payment_service;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                return new SelectPaymentBinding(header, list);
            }
        }
        // With the header present and the list absent, id is R.id.recyclerview_payment_service at
        // this point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
