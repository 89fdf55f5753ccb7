/*
 * Loads all entries from the view model's store use case. On success it launches store selection
 * in the view model's scope, and that selection ends by calling loadLimitedPrices. A failed load
 * goes to the viewer's showError.
 */
package app.flyer.pricelist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FetchListJob(
    private val viewModel: LimitedPriceViewModel
) {
    suspend fun run() {
        val result = runCatching {
            viewModel.myStoreUseCase.loadAllItems()
        }

        result.onSuccess { storeList ->
            viewModel.viewModelScope.launch {
                StoreSelectionCoroutine(viewModel) { viewModel.loadLimitedPrices() }.run()
            }
        }

        result.onFailure { exception ->
            viewModel.viewerRef.get()?.showError(exception)
        }
    }
}
