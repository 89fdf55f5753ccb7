/*
 * Builds ItemListViewModel through the saved-state factory, passing the SavedStateHandle, the weak
 * viewer and the use case.
 */
package app.purchasehistory2

import app.usecase.SearchQuery
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference

/**
 * The null means the handle starts without default arguments.
 */
class PurchaseHistoryDetailViewModelFactory(
    owner: PurchaseHistoryDetailFragment,
    private val viewer: WeakReference<PurchaseHistoryDetailContract>,
    private val purchaseHistoryDetailUseCase: SearchQuery
) : AbstractSavedStateViewModelFactory(owner, null) {
    /**
     * Ignores key and modelClass and always returns an ItemListViewModel through an unchecked cast
     * to T.
     */
    override fun <T : ViewModel> create (
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return ItemListViewModel (
            handle,
            viewer,
            purchaseHistoryDetailUseCase
        ) as T
    }
}
