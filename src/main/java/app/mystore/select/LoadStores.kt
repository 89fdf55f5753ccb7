/*
 * Loads all stores, writes them back with replaceAll, then reloads them in a nested coroutine and
 * passes the last-selected store's index to the viewer. Each stage catches any Throwable and
 * reports it through showError. The function returns once the first launch starts, so results
 * arrive later on viewModelScope.
 */
package app.mystore.select

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun loadStores(viewModel: MystoreSelectViewModel) {
    try {
        val mystores = viewModel.mystoreUseCase.loadAllItems()
        viewModel.viewModelScope.launch {
            try {
                viewModel.mystoreUseCase.replaceAll(mystores)
                viewModel.viewModelScope.launch {
                    try {
                        val localMyStores = viewModel.mystoreUseCase.loadAllItems()
                        val mystoreLastSelectedCode: String = viewModel.mystoreUseCase.getLastKey()
                        var precheckedItemIndex = localMyStores.indexOfFirst { localMyStore ->
                            localMyStore.storeCode == mystoreLastSelectedCode
                        }
                        // With no match, for example a saved key absent from the list,
                        // indexOfFirst gives -1, which falls back to row 0.
                        if (precheckedItemIndex < 0) precheckedItemIndex = 0
                        viewModel.viewer.get()?.onMystoresLoaded(precheckedItemIndex, localMyStores)
                    } catch (error: Throwable) {
                        viewModel.viewer.get()?.showError(error)
                    }
                }
            } catch (error: Throwable) {
                viewModel.viewer.get()?.showError(error)
            }
        }
    } catch (error: Throwable) {
        viewModel.viewer.get()?.showError(error)
    }
}
