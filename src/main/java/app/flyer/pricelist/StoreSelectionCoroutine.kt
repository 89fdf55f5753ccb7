package app.flyer.pricelist

class StoreSelectionCoroutine(
    private val viewModel: LimitedPriceViewModel,
    private val onSelected: () -> Unit,
) {
    suspend fun run() {
        val stores = viewModel.myStoreUseCase.loadAllItems()
        // Falls back to the first store when the last selected one is not in the list
        val selectedIndex = viewModel.myStoreUseCase.getLastKey().let { key ->
            stores.indexOfFirst { it.storeCode == key }.let {
                if (it < 0) 0 else it
            }
        }
        viewModel.storeList = stores
        viewModel.selectedStoreIndex = selectedIndex
        // Both fields are set before the callback so it reads a matching list and index. With no
        // stores the index stays 0.
        onSelected()
    }
}
