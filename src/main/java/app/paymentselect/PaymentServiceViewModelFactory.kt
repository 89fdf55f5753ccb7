/*
 * Builds the payment view model from the owner's saved-state handle, plus the presenter reference
 * and name store handed to the factory.
 */
package app.paymentselect

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import app.usecase.NameStore
import java.lang.ref.WeakReference

@Suppress("UNCHECKED_CAST")
class PaymentServiceViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val viewer: WeakReference<ProductListPresenter>,
    private val paymentServiceUseCase: NameStore,
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * Ignores key and modelClass, so every request yields a PaymentServiceViewModel; the cast to T
     * is unchecked.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T = PaymentServiceViewModel(handle, viewer, paymentServiceUseCase) as T
}
