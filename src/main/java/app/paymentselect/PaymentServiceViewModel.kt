/*
 * Carries the weak presenter reference and the name store that the dialog's click handler uses to
 * save a choice.
 */
package app.paymentselect

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.NameStore
import java.lang.ref.WeakReference

class PaymentServiceViewModel(
    savedStateHandle: SavedStateHandle,
    val viewer: WeakReference<ProductListPresenter>,
    val paymentServiceUseCase: NameStore,
) : ViewModel() {
}
