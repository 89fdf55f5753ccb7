/*
 * Abstract binding for the purchase_history_detail layout. It holds a control bar, a header, a
 * container layout and a nested ContentListBinding, and keeps two view model references whose
 * setters a concrete binding supplies.
 */
package jp.lantelix.databinding;

import app.purchasehistory2.ItemListViewModel;
import app.purchasehistory2.PurchaseHistoryDetailView;

/**
* リストページを表すデータバインディングクラス
*/
public abstract class ListPageBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int RESERVED;
    static {
        RESERVED = 0;
    }
    /**
     * mListViewModel is typed PurchaseHistoryDetailView and mDetailViewModel is typed
     * ItemListViewModel; the getters and abstract setters use the same pairing, so each type must
     * go to its matching setter.
     */
    public PurchaseHistoryDetailView mListViewModel;
    public ItemListViewModel mDetailViewModel;
    public final jp.lantelix.views.webview.WebviewControlBar controlBar;
    public final jp.lantelix.views.header.RoundHeader header;
    public final androidx.appcompat.widget.LinearLayoutCompat layout;
    public final ContentListBinding childBinding;

    public ListPageBindingBase(java.lang.Object bindingComponent, android.view.View root, jp.lantelix.views.webview.WebviewControlBar controlBar, jp.lantelix.views.header.RoundHeader header, androidx.appcompat.widget.LinearLayoutCompat layout, ContentListBinding childBinding) {
        // Two observable slots are reserved. childBinding is a binding object held alongside the
        // three views, not a view itself.
        super(bindingComponent, root, 2);
        this.controlBar = controlBar;
        this.header = header;
        this.layout = layout;
        this.childBinding = childBinding;
    }

    /**
     * ビューモデルをバインドするメソッド
     */
    public abstract void setDetailViewModel(ItemListViewModel detailViewModel);

    public ItemListViewModel getDetailViewModel() {
        return mDetailViewModel;
    }

    /**
     * ビューモデルをバインドするメソッド
     */
    public abstract void setListViewModel(PurchaseHistoryDetailView listViewModel);

    public PurchaseHistoryDetailView getListViewModel() {
        return mListViewModel;
    }

    /**
     * Binds an inflated view with the default component; the purchase_history_detail id selects
     * the binding class, and the result is cast to this base type.
     */
    public static ListPageBindingBase bind(android.view.View view) {
        return (ListPageBindingBase) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.purchase_history_detail);
    }
}
