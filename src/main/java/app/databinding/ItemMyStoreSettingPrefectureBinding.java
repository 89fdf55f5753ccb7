/*
 * Holds direct references to the views of one prefecture row, so callers can reach them without
 * repeated lookups. These are the root, the prefecture row with its name text and add icon, a
 * decoration view, and the detail container with its store list. getRoot gives back the root to
 * attach as the row's view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_my_store_setting_prefecture: a prefecture that folds out its stores.
 */
public final class ItemMyStoreSettingPrefectureBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView imageviewMyStoreAdd;

    @NonNull
    public final LinearLayoutCompat linearLayoutPrefecture;

    @NonNull
    public final LinearLayoutCompat linearLayoutStoreDetail;

    @NonNull
    public final RecyclerView recyclerviewStoreDetail;

    @NonNull
    public final TextView textviewPrefecture;

    @NonNull
    public final View viewDecoration;

    /**
     * The image view comes before the root in this parameter list, unlike the field order. Each
     * argument must be the matching view, since nothing here looks them up or checks them.
     */
    public ItemMyStoreSettingPrefectureBinding(@NonNull ImageView imageviewMyStoreAdd, @NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat linearLayoutPrefecture, @NonNull LinearLayoutCompat linearLayoutStoreDetail, @NonNull RecyclerView recyclerviewStoreDetail, @NonNull TextView textviewPrefecture, @NonNull View viewDecoration) {
        this.rootView = rootView;
        this.imageviewMyStoreAdd = imageviewMyStoreAdd;
        this.linearLayoutPrefecture = linearLayoutPrefecture;
        this.linearLayoutStoreDetail = linearLayoutStoreDetail;
        this.recyclerviewStoreDetail = recyclerviewStoreDetail;
        this.textviewPrefecture = textviewPrefecture;
        this.viewDecoration = viewDecoration;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
