package app.calendar

class FindDateIndexLambda(
    private val viewModel: FlyerEventCalendarViewModel,
    private val onIndexFound: (Int) -> Unit
) {

    suspend operator fun invoke() {
        val items = viewModel.myStoreUseCase.loadAllItems()
        val currentStoreCode = viewModel.myStoreUseCase.getLastKey()
        // Falls back to the first item when the current store is not in the list
        val index = items.indexOfFirst { it.storeCode == currentStoreCode }.let { if (it < 0) 0 else it }
        // Assigned before onIndexFound so selectItem reads the fresh list.
        viewModel.storeItems = items
        viewModel.empty.value = items.isEmpty()
        viewModel.selectedIndex = index
        // Still called with 0 on an empty list; selectItem then returns early.
        onIndexFound(index)
    }

}
