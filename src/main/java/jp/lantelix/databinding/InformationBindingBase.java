/*
 * Abstract binding for the page_information layout that holds its header, loader, two round
 * buttons and web view, and keeps an InformationViewModel set through the abstract setModel.
 */
package jp.lantelix.databinding;

/**
* インフォーメーションビューを表すデータバインディングクラス
*/
public abstract class InformationBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int RESERVED;
    static {
        RESERVED = 0;
    }
    /**
     * Written by the concrete setModel and read by its executeBindings; getModel returns this
     * field as it stands.
     */
    public jp.lantelix.pages.information.InformationViewModel mModel;
    public final jp.lantelix.views.header.TopHeader informationHeader;
    public final jp.lantelix.views.loading.CenteringLoader loader;
    public final jp.lantelix.views.button.RoundButton notificationButton;
    public final jp.lantelix.views.button.RoundButton saleButton;
    public final android.webkit.WebView webView;

    public InformationBindingBase(java.lang.Object bindingComponent, android.view.View root, jp.lantelix.views.header.TopHeader informationHeader, jp.lantelix.views.loading.CenteringLoader loader, jp.lantelix.views.button.RoundButton notificationButton, jp.lantelix.views.button.RoundButton saleButton, android.webkit.WebView webView) {
        // One observed-field slot, used by InformationBinding for the model's loading LiveData.
        super(bindingComponent, root, 1);
        this.informationHeader = informationHeader;
        this.loader = loader;
        this.notificationButton = notificationButton;
        this.saleButton = saleButton;
        this.webView = webView;
    }

    /**
     * モデルをバインドするメソッド
     */
    public abstract void setModel(jp.lantelix.pages.information.InformationViewModel model);

    public jp.lantelix.pages.information.InformationViewModel getModel() {
        return mModel;
    }

    /**
     * Binds an already inflated view using the default component and the page_information layout
     * id, which selects the binding class.
     */
    public static InformationBindingBase bind(android.view.View view) {
        return (InformationBindingBase) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.page_information);
    }
}
