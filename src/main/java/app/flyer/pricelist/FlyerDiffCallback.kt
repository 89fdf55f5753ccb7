package app.flyer.pricelist

import androidx.recyclerview.widget.p

/**
 * 差分コールバック
 *
 * @property	oldData	古いデータ
 * @property	newData	新しいデータ
 */
internal class FlyerDiffCallback(
    private val oldData: ArrayList<FlyerLimitedPriceListItem>,
    private val newData: ArrayList<FlyerLimitedPriceListItem>
) : p.b_2() {

    /**
     * {@inheritDoc}
     */
    override fun d() = newData.size

    /**
     * {@inheritDoc}
     */
    override fun e() = oldData.size

    /**
     * {@inheritDoc}
     */
    override fun a(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldData[oldItemPosition] == newData[newItemPosition]

    /**
     * {@inheritDoc}
     */
    override fun b(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldData[oldItemPosition]::class.java == newData[newItemPosition]::class.java

    /**
     * Always yields Unit; nothing here depends on the old or new lists.
     */
    override fun c() = Unit
}
