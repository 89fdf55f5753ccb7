/*
 * Abstract data binding base for a purchase-history content list. It holds a NormalButton, a
 * RecyclerView and a set of TextViews passed in by a subclass, plus a PurchaseHistoryDetailView
 * variable. Only the view references and the getter live here; setting the variable and running
 * the bindings are left to subclasses through the abstract setViewModel.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.purchasehistory2.PurchaseHistoryDetailView;
import jp.lantelix.views.button.NormalButton;

public abstract class ContentListBinding extends ViewDataBinding {

    public final NormalButton button;

    public final RecyclerView recyclerView;

    /**
     * Holds whatever a subclass's setViewModel assigns. This class never writes it, so
     * getViewModel returns null until something does.
     */
    public PurchaseHistoryDetailView mViewModel;

    /**
     * The TextViews below are declared in a different order from the constructor parameters, so
     * match by name when adding one.
     */
    public final TextView textProductTotalTitle;

    public final TextView textSalesAmount;

    public final TextView textNormalPoint;

    public final TextView textPosNo;

    public final TextView textBonusPoint;

    public final TextView textPointCardNo;

    public final TextView textCumulativePoint;

    public final TextView textPaymentType;

    public final TextView textStoreName;

    public final TextView textStoreCode;

    public final TextView textReceiptNo;

    public final TextView textReducedTaxRate;

    public final TextView textSummaryDiscount;

    public final TextView textTotalAmount8;

    public final TextView textTotalTaxAmount8;

    public final TextView textTotalAmount10;

    public final TextView textTotalTaxAmount10;

    public final TextView textTotalTax;

    public final TextView textDateTime;

    public final TextView textTotalPrice;

    /**
     * Views arrive in parameter order. Many share the type TextView, so swapping two still compiles
     * but binds the wrong view.
     */
    public ContentListBinding(Object _bindingComponent, View _root,
            NormalButton button, RecyclerView recyclerView, TextView textProductTotalTitle, TextView textSalesAmount,
            TextView textSummaryDiscount, TextView textTotalAmount8, TextView textTotalTaxAmount8, TextView textTotalAmount10,
            TextView textTotalTaxAmount10, TextView textTotalTax, TextView textDateTime, TextView textTotalPrice,
            TextView textNormalPoint, TextView textPosNo, TextView textBonusPoint, TextView textPointCardNo,
            TextView textCumulativePoint, TextView textPaymentType, TextView textStoreName, TextView textStoreCode,
            TextView textReceiptNo, TextView textReducedTaxRate) {
        // The 0 tells ViewDataBinding that this base observes no local observable fields.
        super(_bindingComponent, _root, 0);
        // Fields are assigned by name, so their order here has no effect even though it differs
        // from the parameter order.
        this.button = button;
        this.recyclerView = recyclerView;
        this.textProductTotalTitle = textProductTotalTitle;
        this.textSalesAmount = textSalesAmount;
        this.textNormalPoint = textNormalPoint;
        this.textPosNo = textPosNo;
        this.textBonusPoint = textBonusPoint;
        this.textPointCardNo = textPointCardNo;
        this.textCumulativePoint = textCumulativePoint;
        this.textPaymentType = textPaymentType;
        this.textStoreName = textStoreName;
        this.textStoreCode = textStoreCode;
        this.textReceiptNo = textReceiptNo;
        this.textReducedTaxRate = textReducedTaxRate;
        this.textSummaryDiscount = textSummaryDiscount;
        this.textTotalAmount8 = textTotalAmount8;
        this.textTotalTaxAmount8 = textTotalTaxAmount8;
        this.textTotalAmount10 = textTotalAmount10;
        this.textTotalTaxAmount10 = textTotalTaxAmount10;
        this.textTotalTax = textTotalTax;
        this.textDateTime = textDateTime;
        this.textTotalPrice = textTotalPrice;
    }

    /**
     * PurchaseHistoryDetailBinding.executeBindings calls this with its list view model whenever
     * that variable changes or a full invalidation is pending.
     */
    public abstract void setViewModel(
            app.purchasehistory2.PurchaseHistoryDetailView viewModel);

    /**
     * Returns mViewModel as it stands, with no fallback when no model has been set.
     */
    public PurchaseHistoryDetailView getViewModel() {
        return mViewModel;
    }
}
