/*
 * Binds a list of ProductView items into RecyclerView rows built from the product detail layout.
 * onCreateViewHolder makes a ProductViewHolder for each row. onBindViewHolder looks up the row's
 * TextViews by ID, fills in the product name, sales amount and score, and shows the price cut and
 * bonus point views only for non-zero values. The public productViews list is the only data
 * source, and a row that lacks a required view stops binding with an exception naming that view.
 */
package app.purchasehistory2

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.setVisible
import androidx.viewbinding.ViewBindings
import jp.lantelix.MainApplication
import jp.lantelix.R
import java.text.NumberFormat

class ProductViewAdapter : RecyclerView.Adapter<ProductViewHolder>() {
    /**
     * Mutable and exposed as is. The adapter sends no change notifications itself, so whoever
     * edits this list must call the notify methods for the RecyclerView to redraw.
     */
    val productViews: ArrayList<ProductView> = arrayListOf()

    override fun getItemCount(): Int = productViews.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = productViews[position]
        val itemView = holder.itemView
        // Cast without a check: a root view that is not a ConstraintLayout throws
        // ClassCastException here, before any lookup.
        itemView as ConstraintLayout
        // 必要なビューが見つからなければ、その ID を添えて例外にする
        var missingId = R.id.textView44
        if ((ViewBindings.findChildViewById(itemView, R.id.textView44) as TextView?) != null) {
            missingId = R.id.textView_bonus_point
            val bonusPointView = ViewBindings.findChildViewById(itemView, R.id.textView_bonus_point) as TextView?
            if (bonusPointView != null) {
                missingId = R.id.textView_price_cut_amount
                val priceCutAmountView = ViewBindings.findChildViewById(itemView, R.id.textView_price_cut_amount) as TextView?
                if (priceCutAmountView != null) {
                    missingId = R.id.textView_price_cut_amount_unit
                    val priceCutAmountUnitView =
                        ViewBindings.findChildViewById(itemView, R.id.textView_price_cut_amount_unit) as TextView?
                    if (priceCutAmountUnitView != null) {
                        missingId = R.id.textView_product_name
                        val productNameView = ViewBindings.findChildViewById(itemView, R.id.textView_product_name) as TextView?
                        if (productNameView != null) {
                            missingId = R.id.textView_sales_amount
                            val salesAmountView = ViewBindings.findChildViewById(itemView, R.id.textView_sales_amount) as TextView?
                            if (salesAmountView != null) {
                                missingId = R.id.textView_sales_score
                                val salesScoreView = ViewBindings.findChildViewById(itemView, R.id.textView_sales_score) as TextView?
                                if (salesScoreView != null) {
                                    productNameView.text = item.productName
                                    // Grouped with the default locale's number format; for
                                    // example, 12345 becomes 12,345 where a comma is the grouping
                                    // mark.
                                    salesAmountView.text = NumberFormat.getInstance().format(item.salesAmount)
                                    salesScoreView.text = String.format(
                                        MainApplication.getApplicationContext()
                                            .getString(R.string.purchase_history_detail_contents_item_sales_score),
                                        item.salesScore
                                    )
                                    val priceCutAmount = item.priceCutAmount
                                    // The amount and its unit share one condition. For example,
                                    // priceCutAmount 0 hides both and skips setting the text, so
                                    // the hidden views keep whatever text a recycled row last had.
                                    priceCutAmountView.setVisible(priceCutAmount != 0)
                                    priceCutAmountUnitView.setVisible(priceCutAmount != 0)
                                    val bonusPoint = item.bonusPoint
                                    bonusPointView.setVisible(bonusPoint != 0)

                                    if (priceCutAmount != 0) {
                                        priceCutAmountView.text = NumberFormat.getInstance().format(priceCutAmount)
                                    }
                                    if (bonusPoint != 0) {
                                        bonusPointView.text = String.format(
                                            MainApplication.getApplicationContext()
                                                .getString(R.string.purchase_history_detail_contents_item_bonus_point),
                                            bonusPoint
                                        )
                                    }
                                    // Normal exit. Reaching the lines below means one of the
                                    // required views was absent.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // viewType is ignored, so every row uses the same holder and layout.
        return ProductViewHolder(parent)
    }
}
