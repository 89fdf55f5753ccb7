/*
 * Creates CardRegistrationViewModel through a saved-state factory bound to the fragment with no
 * default arguments. It passes on the SavedStateHandle along with the viewer reference and both
 * stores it was given.
 */
package app.cardregistration

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import jp.lantelix.pages.cardregistration.CardRegistrationFragment
import app.usecase.ClearableStore
import app.usecase.PairStore

/**
 * ViewModelFactory to attach CardRegistrationCallbacks to CardRegistrationViewModel.
 */
class CardRegistrationViewModelFactory(
    fragment: CardRegistrationFragment,
    private val viewerRef: WeakReference<CardRegistrationCallbacks>,
    private val cardRegistrationUseCase: PairStore,
    private val cardIssueUseCase: ClearableStore,
) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * Ignores key and modelClass, so the cast result is only right when CardRegistrationViewModel
     * is the class requested.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T =
        CardRegistrationViewModel(
            handle,
            viewerRef,
            cardRegistrationUseCase,
            cardIssueUseCase,
        ) as T
}
