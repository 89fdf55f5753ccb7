/*
 * Builds the memo view model for a RecipeListFragment, passing the saved-state handle from the
 * fragment's registry along with the stored viewer reference and use cases. No default arguments
 * are given to the saved state.
 */
package app.lanrofen

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.ActionSender
import app.usecase.RecordStore
import java.lang.ref.WeakReference
import jp.lantelix.pages.recipelist.RecipeListFragment

/**
 * メモ連携のViewModelのファクトリ
 *
 * @param owner バンドルを配置する SavedStateRegistryOwner
 */
class RecipeViewModelFactory(
    owner: RecipeListFragment,
    private val viewerRef: WeakReference<MemoFolderViewer>,
    private val memoFolderUseCase: RecordStore,
    private val memoUseCase: ActionSender
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * Ignores key and modelClass and always returns a MemoFolderViewModel, so the unchecked cast
     * holds only when that class is requested.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return (MemoFolderViewModel(
            handle,
            viewerRef,
            memoFolderUseCase,
            memoUseCase
        ) as T)
    }
}
