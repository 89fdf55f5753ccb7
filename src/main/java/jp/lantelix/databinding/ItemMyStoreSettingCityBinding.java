/*
 * Binds a city row in the my-store settings list. The row has a city line with the name and an add
 * icon, and a prefecture section holding a nested RecyclerView. bind resolves the five children in
 * order and throws naming the first absent id, and getRoot gives back the LinearLayoutCompat root.
 * The nested RecyclerView is only referenced; this class sets no adapter or layout manager on it.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;

/**
 * View binding of item_my_store_setting_city: a city row that opens onto its prefectures.
 */
public final class ItemMyStoreSettingCityBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView imageviewMyStoreAdd;

    /**
     * linearLayoutCity and linearLayoutPrefecture are distinct containers, so the city line and
     * the prefecture section can be handled independently.
     */
    @NonNull
    public final LinearLayoutCompat linearLayoutCity;

    @NonNull
    public final LinearLayoutCompat linearLayoutPrefecture;

    /**
     * Nested list inside this row. bind only finds it and leaves its adapter and layout manager
     * unset.
     */
    @NonNull
    public final RecyclerView recyclerviewMyStorePrefecture;

    @NonNull
    public final TextView textviewCityName;

    public ItemMyStoreSettingCityBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView imageviewMyStoreAdd,
            @NonNull LinearLayoutCompat linearLayoutCity, @NonNull LinearLayoutCompat linearLayoutPrefecture,
            @NonNull RecyclerView recyclerviewMyStorePrefecture, @NonNull TextView textviewCityName) {
        this.rootView = rootView;
        this.imageviewMyStoreAdd = imageviewMyStoreAdd;
        this.linearLayoutCity = linearLayoutCity;
        this.linearLayoutPrefecture = linearLayoutPrefecture;
        this.recyclerviewMyStorePrefecture = recyclerviewMyStorePrefecture;
        this.textviewCityName = textviewCityName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order. A missing or wrongly typed view ends the method with an
     * exception, never with a null field.
     */
    @NonNull
    public static ItemMyStoreSettingCityBinding bind(@NonNull View rootView) {
        // Keeps the last attempted id for the error message after a break.
        int id;
        missingId: {
            id = R.id.imageview_my_store_add;
            ImageView imageviewMyStoreAdd = ViewBindings.findChildViewById(rootView, id);
            if (imageviewMyStoreAdd == null) {
                break missingId;
            }
            id = R.id.linear_layout_city;
            LinearLayoutCompat linearLayoutCity = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCity == null) {
                break missingId;
            }
            id = R.id.linear_layout_prefecture;
            LinearLayoutCompat linearLayoutPrefecture = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutPrefecture == null) {
                break missingId;
            }
            id = R.id.recyclerview_my_store_prefecture;
            RecyclerView recyclerviewMyStorePrefecture = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewMyStorePrefecture == null) {
                break missingId;
            }
            id = R.id.textview_city_name;
            TextView textviewCityName = ViewBindings.findChildViewById(rootView, id);
            if (textviewCityName == null) {
                break missingId;
            }
            // The root view itself must be a LinearLayoutCompat, otherwise this cast throws.
            return new ItemMyStoreSettingCityBinding((LinearLayoutCompat) rootView, imageviewMyStoreAdd, linearLayoutCity,
                    linearLayoutPrefecture, recyclerviewMyStorePrefecture, textviewCityName);
        }
        // Converts the failed id to its resource name, in package:id/entry form, such as an entry
        // of textview_city_name when the last check fails.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
