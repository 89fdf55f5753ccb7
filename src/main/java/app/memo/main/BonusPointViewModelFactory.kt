/*
 * Builds MemoListViewModel through a saved-state factory. The fragment serves as the
 * SavedStateRegistryOwner, with no default arguments. The framework's SavedStateHandle is handed
 * on together with a weak reference to the view and four data collaborators.
 */
package app.memo.main

import app.usecase.EntryQuery
import app.usecase.LocalDataStore
import app.usecase.ActionSender
import app.usecase.RecordStore

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import java.lang.ref.WeakReference

import jp.lantelix.pages.flyer.bonuspoint.BonusPointFragment

/**
 * ViewModelFactory
 * @param fragment SavedStateRegistryOwner
 * @param fragmentReference BonusPointView
 * @param dataSource EntryQuery
 * @param storeRepository LocalDataStore
 * @param pointRepository ActionSender
 * @param memoRepository RecordStore
 */
class BonusPointViewModelFactory(
    fragment: BonusPointFragment,
    private val fragmentReference: WeakReference<BonusPointView>,
    private val dataSource: EntryQuery,
    private val storeRepository: LocalDataStore,
    private val pointRepository: ActionSender,
    private val memoRepository: RecordStore,
) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * key and modelClass are not consulted, and the result is cast to T unchecked. Whatever class
     * is requested, a MemoListViewModel is returned.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The WeakReference means the ViewModel does not keep the view itself from being
        // collected.
        return MemoListViewModel(handle, fragmentReference, dataSource, storeRepository, pointRepository,memoRepository) as T
    }
}
