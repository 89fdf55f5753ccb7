/*
 * Tells DiffUtil how an old and a new product list differ, matching entries by data-class
 * equality.
 */
package app.flyer.productlist

import androidx.recyclerview.widget.DiffUtil

class ProductDiffCallback(
    oldData: ArrayList<FlyerProductListItem>,
    newData: ArrayList<FlyerProductListItem>
) : DiffUtil.Callback() {
    /**
     * These fields refer to the ArrayLists that were passed in, not to copies.
     */
    val oldItems: List<FlyerProductListItem> = oldData
    val newItems: List<FlyerProductListItem> = newData

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldItems[oldPosition] == newItems[newPosition]
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        // Contents count as the same whenever both entries have the same runtime class.
        return oldItems[oldPosition].javaClass == newItems[newPosition].javaClass
    }

    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? = null
}
