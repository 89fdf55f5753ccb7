/*
 * Compares two snapshots of point-list items for DiffUtil: items match by data-class equality, so
 * any changed field counts as a different item. Contents match whenever the runtime classes agree,
 * and no payload is produced.
 */
package app.memo.main

import androidx.recyclerview.widget.DiffUtil

/**
 * 比較用 DiffUtil.Callback
 */
class BonusPointDiffCallback(
    private val oldData: List<FlyerBonusPointListItem>,
    private val newData: List<FlyerBonusPointListItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldData.size
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    /**
     * アイテムが同じものかどうか判定する
     */
    override fun areItemsTheSame(oldItemPosItem: Int, newItemPosItem: Int): Boolean {
        // Data-class equality compares every constructor field, so an edited entry shows up as a
        // removal plus an insertion, not as a change.
        return oldData[oldItemPosItem] == newData[newItemPosItem]
    }

    /**
     * アイテムの内容が同じかどうかを判定する
     */
    override fun areContentsTheSame(oldItemPosItem: Int, newItemPosItem: Int): Boolean {
        // FlyerBonusPointListItem is a final data class, so for these typed lists this check holds
        // for every pair.
        return oldData[oldItemPosItem]::class == newData[newItemPosItem]::class
    }

    override fun getChangePayload(oldItemPosItem: Int, newItemPosItem: Int): Any? {
        // Without a payload, RecyclerView rebinds the whole cell.
        return null
    }
}
