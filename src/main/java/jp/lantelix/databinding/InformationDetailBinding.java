/*
 * Declares the binding for an information detail page. Four views are fixed at construction: a
 * control bar, a round header, a container and a WebView. A nullable view model is set through an
 * abstract setter and read back by getViewModel(). The base is told of one local observable field,
 * which the implementation uses for the view model's inProgress LiveData. bind() attaches an
 * already inflated view using the information_detail layout id.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class InformationDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    
    @NonNull
    public final jp.lantelix.views.webview.WebviewControlBar informationDetailControlBar;
    @NonNull
    public final jp.lantelix.views.header.RoundHeader informationDetailHeader;
    /**
     * The implementation fills this from bindings[0].
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    public final android.webkit.WebView webView;
    
    @Nullable
    public jp.lantelix.pages.informationdetail.InformationDetailViewModel mViewModel;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public InformationDetailBinding(@NonNull Object bindingComponent, @NonNull View root,
        @NonNull jp.lantelix.views.webview.WebviewControlBar informationDetailControlBar, @NonNull jp.lantelix.views.header.RoundHeader informationDetailHeader, @NonNull androidx.appcompat.widget.LinearLayoutCompat mboundView1, @NonNull android.webkit.WebView webView) {
        super(bindingComponent, root, 1);
        this.informationDetailControlBar = informationDetailControlBar;
        this.informationDetailHeader = informationDetailHeader;
        this.mboundView1 = mboundView1;
        this.webView = webView;
    }
    
    public abstract void setViewModel(@Nullable jp.lantelix.pages.informationdetail.InformationDetailViewModel ViewModel);

    public jp.lantelix.pages.informationdetail.InformationDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component registered with DataBindingUtil and casts the result to this
     * type.
     */
    public static InformationDetailBinding bind(android.view.View view) {
        return (InformationDetailBinding) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.information_detail);
    }
}
