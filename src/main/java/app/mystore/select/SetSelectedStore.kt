package app.mystore.select

suspend fun setSelectedStore(viewModel: MystoreUseCaseViewModel, mystoreName: String) {
    // The use case's deleteItem keeps mystoreName as the selected store's code (MyStoreRepositoryImpl.removeEntry).
    viewModel.mystoreUseCase.deleteItem(mystoreName)
}
