/*
 * Loads the stored store list and, on success, selects a store and loads its products in a new
 * view model coroutine; any failure is forwarded to the viewer's onError.
 */
package app.flyer.productlist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * マイストア読み込みジョブ
 */
class LoadMyStoreJob(private val viewModel: ProductListViewModel) {
    suspend fun run() {
        runCatching { viewModel.myStoreUseCase.loadAllItems() }.onSuccess {
            viewModel.viewModelScope.launch {
                try {
                    SelectStoreJob(viewModel) { viewModel.loadProducts() }.run()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    viewModel.viewerRef.get()?.onError(e)
                }
            }
        }.onFailure {
            viewModel.viewerRef.get()?.onError(it)
        }
    }
}
