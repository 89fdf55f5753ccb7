/*
 * View binding that holds the root LinearLayoutCompat and four child views. All five are assigned
 * once in the constructor, are declared non-null, and are never reassigned. getRoot returns the
 * root for callers that only know ViewBinding.
 */
package app.views;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import jp.lantelix.views.header.RoundHeader;
import jp.lantelix.views.loading.CenteringLoader;

/**
 * View binding of store_flyer: a store's web flyer under a round header.
 */
public final class FlyerBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RoundHeader headerStoreFlyer;

    @NonNull
    public final LinearLayoutCompat layoutStoreFlyer;

    @NonNull
    public final CenteringLoader loadingStoreFlyer;

    @NonNull
    public final WebView webviewStoreFlyer;

    /**
     * The constructor only stores the views, so whoever builds the binding must find them in the
     * same inflated store_flyer layout.
     */
    public FlyerBinding(@NonNull LinearLayoutCompat rootView, @NonNull RoundHeader headerStoreFlyer, @NonNull LinearLayoutCompat layoutStoreFlyer, @NonNull CenteringLoader loadingStoreFlyer, @NonNull WebView webviewStoreFlyer) {
        this.rootView = rootView;
        this.headerStoreFlyer = headerStoreFlyer;
        this.layoutStoreFlyer = layoutStoreFlyer;
        this.loadingStoreFlyer = loadingStoreFlyer;
        this.webviewStoreFlyer = webviewStoreFlyer;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
