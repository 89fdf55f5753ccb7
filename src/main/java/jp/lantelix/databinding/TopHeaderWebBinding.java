/*
 * Abstract base for web-page bindings that keeps the header, loader and WebView a subclass passes
 * in, and reserves no observed local field slots.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import jp.lantelix.views.header.TopHeader;
import jp.lantelix.views.loading.CenteringLoader;

@SuppressWarnings("CanBeFinal")
public abstract class TopHeaderWebBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static{
        DEFAULT_VALUE = 0;
    }

    public final TopHeader header;

    public final CenteringLoader loader;

    public final WebView webView;

    public TopHeaderWebBinding(final Object bindingComponent, final View root, final TopHeader header, final CenteringLoader loader, final WebView webView) {
        super(bindingComponent, root, 0);
        this.header = header;
        this.loader = loader;
        this.webView = webView;
    }

    /**
     * Binds an already inflated view with the default component against page_recipe_list; if the
     * library returns another binding class for that layout, the cast throws ClassCastException.
     */
    public static TopHeaderWebBinding bind(android.view.View view) {
        return (TopHeaderWebBinding) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.page_recipe_list);
    }
}
