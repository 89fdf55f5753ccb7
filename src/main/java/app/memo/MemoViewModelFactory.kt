/*
 * Creates a MemoListViewModel tied to the fragment's saved state, passing it the state handle, the
 * weakly held view and the three stores. create ignores key and modelClass, always builds
 * MemoListViewModel and casts it to T without a check.
 */
package app.memo

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.ActionSender
import app.usecase.FlagStore
import app.usecase.RecordStore
import java.lang.ref.WeakReference

class MemoViewModelFactory(
    owner: MemoFragment,
    private val view: WeakReference<MemoView>,
    private val memoRepository: FlagStore,
    private val folderRepository: ActionSender,
    private val pictureRepository: RecordStore,
) : AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) =
        MemoListViewModel(handle, view, memoRepository, folderRepository, pictureRepository) as T
}
