/*
 * Builds CardViewModel for PointHistoryFragment from a SavedStateHandle and the sources passed in.
 * AbstractSavedStateViewModelFactory gets the handle from the fragment's saved-state registry,
 * with null default arguments. The model receives the viewer only as a WeakReference, so a
 * retained model does not keep the fragment alive.
 */
package app.cards

import app.usecase.DetailQuery
import app.usecase.ProfileSource
import app.usecase.TokenSource
import app.usecase.ValueStore
import app.usecase.WalletSource
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference

class PointHistoryViewModelFactory(
    owner: PointHistoryFragment,
    private val fragmentRef: WeakReference<CardViewer>,
    private val brainForceTokenUseCase: TokenSource,
    private val loadLocalCardUseCase: ProfileSource,
    private val pointHistoryUseCase: DetailQuery,
    private val pointInfoUseCase: WalletSource,
    private val updateCardUseCase: ValueStore
) :
    AbstractSavedStateViewModelFactory(owner, null) {
    /**
     * A CardViewModel is built whatever modelClass asks for. The unchecked cast holds only when
     * the requested class is CardViewModel or a supertype.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        CardViewModel(
            handle,
            fragmentRef,
            brainForceTokenUseCase,
            loadLocalCardUseCase,
            pointHistoryUseCase,
            pointInfoUseCase,
            updateCardUseCase
        ) as T
}
