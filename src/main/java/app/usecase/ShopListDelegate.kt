/*
 * Forwards ListSource calls to HistoryRepository: fetchList maps to getEntries, loadList to
 * fetchEntries, storeList to saveEntries.
 */
package app.usecase

import api.HistoryRepository
import app.model2.Store2

class ShopListDelegate(val shopListRepository: HistoryRepository) : ListSource {
    override suspend fun fetchList(): List<Store2> = shopListRepository.getEntries()

    override suspend fun loadList(): List<Store2> = shopListRepository.fetchEntries()

    override suspend fun storeList(list: List<Store2>) = shopListRepository.saveEntries(list)
}
