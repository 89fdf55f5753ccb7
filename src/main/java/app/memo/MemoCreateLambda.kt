package app.memo

import d.ViewModelScopes
import kotlinx.coroutines.launch

class MemoCreateLambda(
    private val fragment: MemoFragment,
) : (String) -> Unit {
    /**
     * Runs FolderRenameTask with the entered text in the view model's ViewModelScopes scope.
     */
    override fun invoke(memoDescription: String) {
        val viewmodel: MemoListViewModel =
            fragment.viewModel
        ViewModelScopes.scopeOf(viewmodel)
            .launch {
                renameFolder(viewmodel, memoDescription)
            }
    }
}
