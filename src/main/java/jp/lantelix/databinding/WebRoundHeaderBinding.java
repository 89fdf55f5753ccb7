/*
 * Abstract base for a round-header web layout that keeps its header, container and WebView and
 * holds a LoadingViewModel for subclasses to bind.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.pages.emoney.LoadingViewModel;
import jp.lantelix.views.header.RoundHeader;

@SuppressWarnings("CanBeFinal")
public abstract class WebRoundHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static{
        DEFAULT_VALUE = 0;
    }

    /**
     * Read back by getViewModel(); null until something assigns it.
     */
    public LoadingViewModel mViewModel;

    public final RoundHeader header;

    public final LinearLayoutCompat container;

    public final WebView webView;

    public WebRoundHeaderBinding(final Object bindingComponent, final View root, final RoundHeader header, final LinearLayoutCompat container, final WebView webView) {
        // Reserves one local field slot, so a subclass can observe one value through slot 0.
        super(bindingComponent, root, 1);
        this.header = header;
        this.container = container;
        this.webView = webView;
    }

    public abstract void setViewModel(LoadingViewModel viewModel);

    public LoadingViewModel getViewModel() {
        return mViewModel;
    }

    public static WebRoundHeaderBinding bind(android.view.View view) {
        // Binds an inflated view with the default component against emoney_introduction; another
        // binding class for that layout fails the cast.
        return (WebRoundHeaderBinding) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.emoney_introduction);
    }
}
