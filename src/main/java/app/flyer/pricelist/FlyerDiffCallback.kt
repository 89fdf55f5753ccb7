package app.flyer.pricelist

import androidx.recyclerview.widget.DiffUtil

/**
 * 差分コールバック
 *
 * @property	oldData	古いデータ
 * @property	newData	新しいデータ
 */
internal class FlyerDiffCallback(
    private val oldData: ArrayList<FlyerLimitedPriceListItem>,
    private val newData: ArrayList<FlyerLimitedPriceListItem>
) : DiffUtil.Callback() {

    /**
     * {@inheritDoc}
     */
    override fun getNewListSize() = newData.size

    /**
     * {@inheritDoc}
     */
    override fun getOldListSize() = oldData.size

    /**
     * {@inheritDoc}
     */
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldData[oldItemPosition] == newData[newItemPosition]

    /**
     * {@inheritDoc}
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldData[oldItemPosition]::class.java == newData[newItemPosition]::class.java

    /**
     * Always null: changed rows are fully rebound.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = null
}
