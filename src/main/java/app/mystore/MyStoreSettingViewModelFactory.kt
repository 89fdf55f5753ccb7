/*
 * Builds the store settings view model, giving it a saved-state handle scoped to the settings
 * fragment along with the error reporter and data sources passed in.
 */
package app.mystore

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.ItemSource
import app.usecase.ListSource
import app.usecase.LocalDataStore
import app.usecase.TokenSource
import java.lang.ref.WeakReference
import jp.lantelix.pages.mystoresetting.MyStoreSettingFragment

@Suppress("UNCHECKED_CAST")
class MyStoreSettingViewModelFactory(fragment : MyStoreSettingFragment,
                                           private val fragmentReference: WeakReference<ErrorReporter>,
                                           private val repository: TokenSource,
                                           private val addUseCase : ItemSource,
                                           private val deleteUseCase: LocalDataStore,
                                           private val selectUseCase: ListSource) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * Key and modelClass are ignored: every request gets a ShopListViewModel cast unchecked to T,
     * so callers must ask for that type.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        ShopListViewModel(handle, fragmentReference, repository, addUseCase, deleteUseCase, selectUseCase) as T
}
