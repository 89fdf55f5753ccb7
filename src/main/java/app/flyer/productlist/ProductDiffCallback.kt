package app.flyer.productlist

import androidx.recyclerview.widget.p

class ProductDiffCallback(
    oldData: ArrayList<FlyerProductListItem>,
    newData: ArrayList<FlyerProductListItem>
) : p.b() {
    /**
     * These hold the passed lists themselves, not copies.
     */
    val oldItems: List<FlyerProductListItem> = oldData
    val newItems: List<FlyerProductListItem> = newData

    override fun e(): Int = oldItems.size

    override fun d(): Int = newItems.size

    override fun a(oldPosition: Int, newPosition: Int): Boolean {
        // Data-class equality, so every field must match.
        return oldItems[oldPosition] == newItems[newPosition]
    }

    override fun b(oldPosition: Int, newPosition: Int): Boolean {
        // Both lists hold FlyerProductListItem, a final data class, so this compares only the
        // runtime class.
        return oldItems[oldPosition].javaClass == newItems[newPosition].javaClass
    }

    override fun c() {
    }
}
