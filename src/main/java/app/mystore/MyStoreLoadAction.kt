/*
 * Records a store as recent. With a non-empty token, it passes the first three padded entries to
 * insertItem. In every case, it then passes the reordered list to addAll and reloads shop data,
 * clearing isLoading after each step.
 */
package app.mystore

import app.model2.MyStore

class MyStoreLoadAction(private val viewModel: ShopListViewModel, private val store: MyStore) {
    suspend fun load() {
        val token = viewModel.brainForceTokenUseCase.fetchToken()
        if(!token.isNullOrEmpty()) {
            runCatching {
                val listMyStoreItems = viewModel.myStoreUseCase.loadAllItems()
                val sortRecentStores = viewModel.addRecentEntity(store, listMyStoreItems)
                val deformattedStores = viewModel.toPaddedNames(sortRecentStores)
                // Needs at least three entries; with fewer, indexing throws, and runCatching
                // routes that error to showError.
                viewModel.myStoreUseCase.insertItem(deformattedStores[0], deformattedStores[1], deformattedStores[2])
            }.onFailure {
                viewModel.viewer.get()?.showError(it)
            }
            viewModel.isLoading.value = false
        }
        // Runs whether or not the token was present, so when a token exists both blocks run and
        // the stored items are read twice.
        runCatching {
            val listMyStoreItems = viewModel.myStoreUseCase.loadAllItems()
            val sortRecentStores = viewModel.addRecentEntity(store, listMyStoreItems)
            viewModel.myStoreUseCase.addAll(sortRecentStores)
        }.onSuccess {
            viewModel.loadShopData()
        }.onFailure {
            viewModel.viewer.get()?.showError(it)
        }
        viewModel.isLoading.value = false
    }
}
