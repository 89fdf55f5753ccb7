/*
 * Creates MystoreUseCaseViewModel with the fragment as saved-state owner and no default arguments,
 * giving every instance the same data store.
 */
package app.mystore.select

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.LocalDataStore
import jp.lantelix.pages.flyer.flyerlist.SelectMyStoreFragment

class MystoreUseCaseViewModelFactory(
    selectMyStoreFragment: SelectMyStoreFragment,
    private val mystoreUseCase: LocalDataStore
) : AbstractSavedStateViewModelFactory(selectMyStoreFragment, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // modelClass is not checked, so any request yields a MystoreUseCaseViewModel.
        @Suppress("UNCHECKED_CAST")
        return MystoreUseCaseViewModel(handle, mystoreUseCase) as T
    }
}
