/*
 * Binds the sheet for choosing one of my stores. It has bind but no inflate, so whoever calls bind
 * supplies an already inflated root; bind finds the header and the store list by id and returns
 * them with that root, or throws naming the first one missing.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;
import jp.lantelix.views.header.RoundHeader;

/**
 * View binding of flyer_list_select_mystore: the sheet that lists my stores to choose from.
 */
public final class FlyerListSelectMystoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * This header's id is header_select_payment, the same id the category sheet's binding looks up
     * for its header.
     */
    @NonNull
    public final RoundHeader headerSelectPayment;

    @NonNull
    public final RecyclerView recyclerviewSelectMystore;

    public FlyerListSelectMystoreBinding(@NonNull LinearLayoutCompat rootView, @NonNull RoundHeader headerSelectPayment, @NonNull RecyclerView recyclerviewSelectMystore) {
        this.rootView = rootView;
        this.headerSelectPayment = headerSelectPayment;
        this.recyclerviewSelectMystore = recyclerviewSelectMystore;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FlyerListSelectMystoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_select_payment;
            RoundHeader headerSelectPayment = ViewBindings.findChildViewById(rootView, id);
            if (headerSelectPayment == null) {
                break missingId;
            }

            id = R.id.recyclerview_select_mystore;
            RecyclerView recyclerviewSelectMystore = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewSelectMystore == null) {
                break missingId;
            }

            // rootView must be the layout's LinearLayoutCompat root and not a parent holding it:
            // the cast fails on any other view class, and getRoot returns exactly this view.
            return new FlyerListSelectMystoreBinding((LinearLayoutCompat) rootView, headerSelectPayment, recyclerviewSelectMystore);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
