/*
 * Builds the ShopGroup view model with the fragment's saved-state handle, the weak viewer
 * reference and the injected use case.
 */
package app.purchasehistory

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.RangeQuery
import java.lang.ref.WeakReference

@Suppress("UNCHECKED_CAST")
class PurchaseHistoryViewModelFactory(
    owner: PurchaseHistoryFragment,
    private val viewer: WeakReference<ListCallback>,
    private val purchaseHistoryUseCase: RangeQuery
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * No default arguments are passed, and a ShopGroup is cast to whatever class is requested.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = ShopGroup(handle, viewer, purchaseHistoryUseCase) as T
}
