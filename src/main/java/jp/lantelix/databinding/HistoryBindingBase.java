/*
 * Abstract binding for the purchase_history layout. It exposes the control bar, header, container
 * layout and recycler view, and keeps a ShopGroup view model whose setter, and the rebind that
 * follows, a concrete binding supplies.
 */
package jp.lantelix.databinding;

import app.purchasehistory.ShopGroup;

/**
* 購入履歴リストを表すデータバインディングクラス
*/
public abstract class HistoryBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int RESERVED;
    static {
        RESERVED = 0;
    }
    public final jp.lantelix.views.webview.WebviewControlBar controlBar;
    public final jp.lantelix.views.header.RoundHeader header;
    public final androidx.appcompat.widget.LinearLayoutCompat layout;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public ShopGroup mViewModel;

    public HistoryBindingBase(java.lang.Object bindingComponent, android.view.View root, jp.lantelix.views.webview.WebviewControlBar controlBar, jp.lantelix.views.header.RoundHeader header, androidx.appcompat.widget.LinearLayoutCompat layout, androidx.recyclerview.widget.RecyclerView recycler) {
        // Reserves one observed-field slot, which PurchaseHistoryBinding uses for the view model's
        // loading LiveData.
        super(bindingComponent, root, 1);
        this.controlBar = controlBar;
        this.header = header;
        this.layout = layout;
        this.recycler = recycler;
    }

    /**
     * ビューモデルをバインドするメソッド
     */
    public abstract void setViewModel(ShopGroup viewModel);

    public ShopGroup getViewModel() {
        return mViewModel;
    }

    /**
     * Binds an already inflated view with the default component, passing the purchase_history
     * layout id so the binding mapper picks the class for that layout.
     */
    public static HistoryBindingBase bind(android.view.View view) {
        return (HistoryBindingBase) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.purchase_history);
    }
}
