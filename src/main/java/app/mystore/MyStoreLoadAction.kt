package app.mystore

import app.model2.MyStore

class MyStoreLoadAction(private val viewModel: ShopListViewModel, private val store: MyStore) {
    suspend fun load() {
        // A null or empty token skips only this padded insert; the block below runs either way.
        val token = viewModel.tokenUseCase.fetchToken()
        if(!token.isNullOrEmpty()) {
            runCatching {
                val listMyStoreItems = viewModel.myStoreUseCase.loadAllItems()
                val sortRecentStores = ShopListViewModel.addRecentEntity(viewModel, store, listMyStoreItems)
                val deformattedStores = ShopListViewModel.toPaddedNames(viewModel, sortRecentStores)
                // Fewer than three entries throw here; the failure is reported, not rethrown.
                viewModel.myStoreUseCase.insertItem(deformattedStores[0], deformattedStores[1], deformattedStores[2])
            }.onFailure {
                viewModel.viewerRef.get()?.report(it)
            }
            viewModel.isLoading.value = false
        }
        runCatching {
            val listMyStoreItems = viewModel.myStoreUseCase.loadAllItems()
            val sortRecentStores = ShopListViewModel.addRecentEntity(viewModel, store, listMyStoreItems)
            viewModel.myStoreUseCase.addAll(sortRecentStores)
        }.onSuccess {
            // Reloads only after the list is saved.
            viewModel.loadShopData()
        }.onFailure {
            viewModel.viewerRef.get()?.report(it)
        }
        viewModel.isLoading.value = false
    }
}
