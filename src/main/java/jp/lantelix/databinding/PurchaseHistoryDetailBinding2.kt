/*
 * Binds a purchase-history detail view model to its layout by turning the model's amounts, points,
 * times and codes into display strings and writing them into the text views. The secondary
 * constructor fills a 47-slot array with views and passes them to the primary constructor, which
 * casts each slot by index into the ContentListBinding fields. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * formats every value and writes it out. All reads and writes of mDirtyFlags happen under
 * synchronized(this).
 */
package jp.lantelix.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.handler.DateFormatter
import java.text.NumberFormat
import jp.lantelix.BR
import jp.lantelix.MainApplication
import jp.lantelix.R
import jp.lantelix.views.button.NormalButton
import app.purchasehistory2.PurchaseHistoryDetailView

/**
 * 購入履歴画面データバインディングクラス
 */
class PurchaseHistoryDetailBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    views: Array<android.view.View?>,
    bindings: Array<Any?>
) : ContentListBinding(
    bindingComponent,
    views[0],
    bindings[46] as NormalButton,
    bindings[30] as RecyclerView,
    bindings[4] as TextView,
    bindings[5] as TextView,
    bindings[6] as TextView,
    bindings[7] as TextView,
    bindings[8] as TextView,
    bindings[9] as TextView,
    bindings[10] as TextView,
    bindings[11] as TextView,
    bindings[12] as TextView,
    bindings[13] as TextView,
    bindings[14] as TextView,
    bindings[1] as TextView,
    bindings[15] as TextView,
    bindings[16] as TextView,
    bindings[17] as TextView,
    bindings[18] as TextView,
    bindings[19] as TextView,
    bindings[20] as TextView,
    bindings[2] as TextView,
    bindings[3] as TextView
) {

    /**
     * 変更フラグ
     */
    var mDirtyFlags: Long = -1L

    /**
     * ViewDataBinding.mapBindings fills 47 slots, and sViewsWithIds gives the slot for each view
     * that is found by id. The primary constructor casts slots by fixed index, so a view of
     * another type in one of those slots throws ClassCastException at construction.
     */
    constructor(bindingComponent: DataBindingComponent?, views: Array<android.view.View?>) :
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 47, null, sViewsWithIds))

    /**
     * Clears the tags on the root and bound text views after they are mapped, tags the root with
     * this binding, then invalidates so the first executeBindings fills every view.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        textPosNo.tag = null
        textReceiptNo.tag = null
        textReducedTaxRate.tag = null
        textProductTotalTitle.tag = null
        textSalesAmount.tag = null
        textSummaryDiscount.tag = null
        textTotalAmount8.tag = null
        textTotalTaxAmount8.tag = null
        textTotalAmount10.tag = null
        textTotalTaxAmount10.tag = null
        textTotalTax.tag = null
        textDateTime.tag = null
        textTotalPrice.tag = null
        textNormalPoint.tag = null
        textBonusPoint.tag = null
        textPointCardNo.tag = null
        textCumulativePoint.tag = null
        textPaymentType.tag = null
        textStoreName.tag = null
        textStoreCode.tag = null
        setRootTag(views)
        invalidateAll()
    }

    /**
     * setViewModel
     * @param viewModel ViewModel
     */
    override fun setViewModel(viewModel: PurchaseHistoryDetailView?) {
        // The model is stored before the dirty bit is set, so the rebind that follows reads the
        // new model.
        mViewModel = viewModel
        // Bit 1 is ORed in under the same lock that executeBindings uses to take and clear the
        // flags. A change that arrives during a bind is kept for the next pass.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        // Observers are notified with property id 39 before the rebind is scheduled.
        notifyPropertyChanged(39)
        requestRebind()
    }

    /**
     * executeBindings
     */
    override fun executeBindings() {
        //データバインディング実行
        var dirtyFlags: Long
        // Copies and resets the flags in one locked step, so each bit set from now on belongs to a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        // 0 is View.VISIBLE. This default is only read inside the mask-3 block, where it is always
        // reassigned first.
        var reducedTaxVisibility = 0
        var posNo: String? = null
        var receiptNo: String? = null
        var productTotalTitle: String? = null
        var salesAmount: String? = null
        var summaryDiscount: String? = null
        var totalAmount8: String? = null
        var totalTaxAmount8: String? = null
        var totalAmount10: String? = null
        var totalTaxAmount10: String? = null
        var totalTax: String? = null
        var dateTime: String? = null
        var totalPrice: String? = null
        var normalPoint: String? = null
        var bonusPoint: String? = null
        var pointCardNo: String? = null
        var cumulativePoint: String? = null
        var paymentType: String? = null
        var storeName: String? = null
        var storeCode: String? = null
        // Mask 3 covers bit 1 from setViewModel and bit 2 from invalidateAll. Either bit
        // recomputes every value, and so does the starting value of -1.
        if ((dirtyFlags and 3L) != 0L) {
            var hasReducedTaxRate = false
            // With a null model, all strings stay null and hasReducedTaxRate stays false. Every
            // text view is cleared and the reduced-tax label becomes GONE.
            if (viewModel != null) {
                // Amounts get locale digit grouping from NumberFormat before they go into the
                // resource template. For example, 1234 becomes "1,234" in a locale that groups
                // with commas.
                summaryDiscount = String.format(
                    root.context.getString(R.string.purchase_history_detail_contents_price_tax),
                    NumberFormat.getInstance().format(viewModel.summaryDiscount)
                )
                totalAmount8 = String.format(
                    root.context.getString(R.string.purchase_history_detail_contents_price_tax),
                    NumberFormat.getInstance().format(viewModel.excludedTaxTargetAmount8)
                )
                receiptNo = viewModel.receiptNo
                // Point values go into the template as they are, with no grouping applied.
                normalPoint = String.format(
                    root.context.getString(R.string.purchase_history_detail_contents_point),
                    viewModel.nomalPoint
                )
                posNo = viewModel.posNo
                paymentType = viewModel.paymentType
                totalTax = String.format(
                    root.context.getString(R.string.purchase_history_detail_contents_price_tax),
                    NumberFormat.getInstance().format(viewModel.excludedTaxAmount)
                )
                bonusPoint = String.format(
                    root.context.getString(R.string.purchase_history_detail_contents_point),
                    viewModel.bonusPoint
                )
                salesAmount = String.format(
                    root.context.getString(R.string.purchase_history_detail_contents_price_tax),
                    NumberFormat.getInstance().format(viewModel.salesAmount)
                )
                storeCode = viewModel.storeCode
                // The title count is the size of productList, so an empty list gives 0.
                productTotalTitle = String.format(
                    root.context.getString(R.string.purchase_history_detail_contents_product_total_title),
                    viewModel.productList.size
                )
                storeName = String.format(
                    root.context.getString(R.string.purchase_history_detail_contents_store_name),
                    viewModel.storeName, viewModel.purchaseType
                )
                // The label is shown if any product has reducedTaxRateFlg equal to 1. An empty
                // list gives false.
                hasReducedTaxRate = viewModel.productList.any { it.reducedTaxRateFlg == 1 }
                totalTaxAmount8 = String.format(
                    root.context.getString(R.string.purchase_history_detail_contents_price_tax),
                    NumberFormat.getInstance().format(viewModel.excludedTaxAmount8)
                )
                // 時刻は末尾2桁を除き、4桁以上なら2桁目の後に「:」を入れる
                val time = viewModel.dateTime
                // The last two characters are dropped first. For example, "123456" becomes "1234"
                // and then "12:34".
                val timeBuilder = StringBuilder()
                timeBuilder.append(time.dropLast(2))
                // The check is on the original length, which leaves the builder with at least 2
                // characters, so insert(2) stays in range. A time shorter than 4 characters gets
                // no colon.
                if (time.length >= 4) {
                    timeBuilder.insert(2, ":")
                }
                // This template is read through the application context, not root.context. The
                // date goes through DateFormatter.compactToSlashDate.
                dateTime = String.format(
                    MainApplication.getApplicationContext().getString(R.string.point_history_item_date_time),
                    DateFormatter.compactToSlashDate(viewModel.date), timeBuilder
                )
                // カード番号は末尾3桁のみ表示
                val cardNo = viewModel.pointCardNo
                // For example, "0012345" shows "345". A number shorter than 3 characters shows an
                // empty string.
                pointCardNo = String.format(
                    root.context.getString(R.string.purchase_history_detail_contents_point_card_no),
                    if (cardNo.length >= 3) cardNo.takeLast(3) else ""
                )
                totalPrice = String.format(
                    root.context.getString(R.string.purchase_history_detail_contents_price_tax),
                    NumberFormat.getInstance().format(viewModel.totalAmount)
                )
                totalTaxAmount10 = String.format(
                    root.context.getString(R.string.purchase_history_detail_contents_price_tax),
                    NumberFormat.getInstance().format(viewModel.excludedTaxAmount10)
                )
                totalAmount10 = String.format(
                    root.context.getString(R.string.purchase_history_detail_contents_price_tax),
                    NumberFormat.getInstance().format(viewModel.excludedTaxTargetAmount10)
                )
                cumulativePoint = String.format(
                    root.context.getString(R.string.purchase_history_detail_contents_point),
                    viewModel.cumulativePoint
                )
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = dirtyFlags or if (hasReducedTaxRate) 8L else 4L
            }
            // GONE also removes the label's space from the layout, unlike INVISIBLE.
            reducedTaxVisibility = if (hasReducedTaxRate) View.VISIBLE else View.GONE
        }
        // The views are written only when bit 1 or bit 2 was taken, so a pass without them leaves
        // the views unchanged.
        if ((dirtyFlags and 3L) != 0L) {
            TextViewBindingAdapter.setText(textPosNo, posNo)
            TextViewBindingAdapter.setText(textReceiptNo, receiptNo)
            // Visibility is set on the view directly. Every other field goes through
            // TextViewBindingAdapter.setText.
            textReducedTaxRate.visibility = reducedTaxVisibility
            TextViewBindingAdapter.setText(textProductTotalTitle, productTotalTitle)
            TextViewBindingAdapter.setText(textSalesAmount, salesAmount)
            TextViewBindingAdapter.setText(textSummaryDiscount, summaryDiscount)
            TextViewBindingAdapter.setText(textTotalAmount8, totalAmount8)
            TextViewBindingAdapter.setText(textTotalTaxAmount8, totalTaxAmount8)
            TextViewBindingAdapter.setText(textTotalAmount10, totalAmount10)
            TextViewBindingAdapter.setText(textTotalTaxAmount10, totalTaxAmount10)
            TextViewBindingAdapter.setText(textTotalTax, totalTax)
            TextViewBindingAdapter.setText(textDateTime, dateTime)
            TextViewBindingAdapter.setText(textTotalPrice, totalPrice)
            TextViewBindingAdapter.setText(textNormalPoint, normalPoint)
            TextViewBindingAdapter.setText(textBonusPoint, bonusPoint)
            TextViewBindingAdapter.setText(textPointCardNo, pointCardNo)
            TextViewBindingAdapter.setText(textCumulativePoint, cumulativePoint)
            TextViewBindingAdapter.setText(textPaymentType, paymentType)
            TextViewBindingAdapter.setText(textStoreName, storeName)
            TextViewBindingAdapter.setText(textStoreCode, storeCode)
        }
    }

    /**
     * invalidateAll
     */
    override fun invalidateAll() {
        // This assigns 2 rather than ORing it in, so any pending bit 1 is replaced. Mask 3 still
        // matches 2, so the whole view is still recomputed.
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * hasPendingBindings
     */
    override fun hasPendingBindings(): Boolean {
        // Any bit left set, including the starting -1, counts as a pending bind.
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * This binding tracks no observable fields, so a field change never causes a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only BR.viewModel is accepted, and the cast is unchecked, so an object of another type
     * throws ClassCastException. Any other id returns false, which leaves the variable to the
     * caller.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as PurchaseHistoryDetailView?)
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Maps layout ids to slots 21 to 46. These views are found by id rather than by tag. The
         * constructor casts slot 30 to RecyclerView and slot 46 to NormalButton, so those entries
         * must stay in step with it.
         */
        init {
            sViewsWithIds.put(R.id.textView, 21)
            sViewsWithIds.put(R.id.constraintLayout, 22)
            sViewsWithIds.put(R.id.textView2, 23)
            sViewsWithIds.put(R.id.textView4, 24)
            sViewsWithIds.put(R.id.textView9, 25)
            sViewsWithIds.put(R.id.textView10, 26)
            sViewsWithIds.put(R.id.textView12, 27)
            sViewsWithIds.put(R.id.view, 28)
            sViewsWithIds.put(R.id.textView14, 29)
            sViewsWithIds.put(R.id.recycler_view_products, 30)
            sViewsWithIds.put(R.id.view1, 31)
            sViewsWithIds.put(R.id.textView17, 32)
            sViewsWithIds.put(R.id.textView18, 33)
            sViewsWithIds.put(R.id.textView19, 34)
            sViewsWithIds.put(R.id.textView20, 35)
            sViewsWithIds.put(R.id.textView21, 36)
            sViewsWithIds.put(R.id.textView22, 37)
            sViewsWithIds.put(R.id.textView30, 38)
            sViewsWithIds.put(R.id.textView31, 39)
            sViewsWithIds.put(R.id.textView32, 40)
            sViewsWithIds.put(R.id.view2, 41)
            sViewsWithIds.put(R.id.textView36, 42)
            sViewsWithIds.put(R.id.textView37, 43)
            sViewsWithIds.put(R.id.view3, 44)
            sViewsWithIds.put(R.id.textView40, 45)
            sViewsWithIds.put(R.id.button_back, 46)
        }
    }
}
