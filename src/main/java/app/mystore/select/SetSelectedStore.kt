package app.mystore.select

suspend fun setSelectedStore(viewModel: MystoreUseCaseViewModel, mystoreName: String) {
    // Removes the entry for mystoreName; nothing is written beyond this delete.
    viewModel.mystoreUseCase.deleteItem(mystoreName)
}
