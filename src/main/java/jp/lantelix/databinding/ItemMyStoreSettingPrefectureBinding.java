/*
 * Plain holder for the views of one prefecture row. Unlike the other bindings here, it neither
 * implements ViewBinding nor has a bind method, so callers must look the views up themselves and
 * pass them to the constructor.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one prefecture row's views (item_my_store_setting_prefecture) that the adapter looks
 * up.
 */
public final class ItemMyStoreSettingPrefectureBinding {

    public final ImageView imageviewMyStoreAdd;

    /**
     * The row root is a public field named root, not reached through getRoot.
     */
    public final LinearLayoutCompat root;

    public final LinearLayoutCompat linearLayoutPrefecture;

    public final LinearLayoutCompat linearLayoutStoreDetail;

    public final RecyclerView recyclerviewStoreDetail;

    public final TextView textviewPrefecture;

    public final View viewDecoration;

    /**
     * No null checks or annotations, so any argument may be null and the field holds it as given.
     */
    public ItemMyStoreSettingPrefectureBinding(ImageView imageviewMyStoreAdd, LinearLayoutCompat root,
            LinearLayoutCompat linearLayoutPrefecture, LinearLayoutCompat linearLayoutStoreDetail,
            RecyclerView recyclerviewStoreDetail, TextView textviewPrefecture, View viewDecoration) {
        this.imageviewMyStoreAdd = imageviewMyStoreAdd;
        this.root = root;
        this.linearLayoutPrefecture = linearLayoutPrefecture;
        this.linearLayoutStoreDetail = linearLayoutStoreDetail;
        this.recyclerviewStoreDetail = recyclerviewStoreDetail;
        this.textviewPrefecture = textviewPrefecture;
        this.viewDecoration = viewDecoration;
    }
}
