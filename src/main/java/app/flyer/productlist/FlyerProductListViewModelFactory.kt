/*
 * Builds the product-list view model through the saved-state factory, so it receives a
 * SavedStateHandle tied to the fragment, with no default arguments. Every request returns a new
 * ProductListViewModel whatever modelClass asks for, cast unchecked, so this factory serves only
 * that class. The load callback is held weakly, so the view model never keeps the fragment alive.
 */
package app.flyer.productlist

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.ActionSender
import app.usecase.HistoryQuery
import app.usecase.LocalDataStore
import app.usecase.RecordStore
import java.lang.ref.WeakReference
import jp.lantelix.pages.flyer.productlist.ProductListFragment

class FlyerProductListViewModelFactory(
    fragment: ProductListFragment,
    private val fragmentRef: WeakReference<LoadCallback>,
    private val sessionStore: HistoryQuery,
    private val flyerRepository: LocalDataStore,
    private val storeRepository: ActionSender,
    private val dateRepository: RecordStore
) : AbstractSavedStateViewModelFactory(fragment, null) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return ProductListViewModel(handle, fragmentRef, sessionStore, flyerRepository, storeRepository, dateRepository) as T
    }
}
