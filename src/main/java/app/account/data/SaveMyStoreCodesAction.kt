/*
 * Builds a list of up to three labeled items from the non-empty codes, in primary, secondary,
 * tertiary order, and writes it through the store's myStoreDao. When every code is null or empty,
 * nothing is written.
 */
package app.account.data

import app.realm.model.LabeledItem

class SaveMyStoreCodesAction(
    private val primaryCode: String?,
    private val secondaryCode: String?,
    private val tertiaryCode: String?,
    private val store: CardNumberRepositoryImpl
) {
    operator fun invoke() {
        val items = mutableListOf<LabeledItem>()
        if (!primaryCode.isNullOrEmpty()) items += LabeledItem(storeCode = primaryCode)
        if (!secondaryCode.isNullOrEmpty()) items += LabeledItem(storeCode = secondaryCode)
        if (!tertiaryCode.isNullOrEmpty()) items += LabeledItem(storeCode = tertiaryCode)
        if (items.isNotEmpty()) {
            store.myStoreDao.setItems(items)
        }
    }
}
