/*
 * Loads the stores, selects the one matching the last saved store key (index 0 if none matches),
 * then invokes onDone.
 */
package app.flyer.productlist

/**
 * ショップ選択ジョブ
 */
class SelectStoreJob(private val viewModel: ProductListViewModel, private val onDone: () -> Unit) {
    suspend fun run() {
        val stores = viewModel.myStoreUseCase.loadAllItems()
        val storeCode = viewModel.myStoreUseCase.getLastKey()
        val index = stores.indexOfFirst { it.storeCode == storeCode }
        viewModel.stores = stores
        viewModel.selectedIndex = if (index < 0) 0 else index
        onDone()
    }
}
