/*
 * Wraps the my-store settings header, a LinearLayoutCompat holding one RecyclerView of store
 * details. bind requires that RecyclerView to be found under the given root and throws with its
 * resource name when it is not. getRoot returns the root that was passed in.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;

/**
 * View binding of item_my_store_setting_header: the registered stores above the store list.
 */
public final class ItemMyStoreSettingHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerviewStoreDetail;

    public ItemMyStoreSettingHeaderBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView recyclerviewStoreDetail) {
        this.rootView = rootView;
        this.recyclerviewStoreDetail = recyclerviewStoreDetail;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * With a single required child, any error always names recyclerview_store_detail.
     */
    @NonNull
    public static ItemMyStoreSettingHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerview_store_detail;
            RecyclerView recyclerviewStoreDetail = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewStoreDetail == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayoutCompat.
            return new ItemMyStoreSettingHeaderBinding((LinearLayoutCompat) rootView, recyclerviewStoreDetail);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
