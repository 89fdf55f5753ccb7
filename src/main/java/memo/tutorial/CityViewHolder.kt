/*
 * Holds the flag store given at construction and passes it, with each new SavedStateHandle, to
 * MemoTutorialViewModel.
 */
package memo.tutorial

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.usecase.FlagStore

/**
 * The memo tutorial's view model factory (the dialog names it CityViewHolder): every request gets a
 * MemoTutorialViewModel on the owner's saved state.
 */
class CityViewHolder(
    owner: SavedStateRegistryOwner,
    private val memoTutorialUseCase: FlagStore,
) : AbstractSavedStateViewModelFactory(owner, null) {
    /**
     * key and modelClass are ignored; because the cast is unchecked, a request for another class
     * fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) =
        MemoTutorialViewModel(handle, memoTutorialUseCase) as T
}
