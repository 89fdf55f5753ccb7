/*
 * Removes the given folder by launching removeFolder in the view model's scope, so the work is
 * tied to the view model, not the fragment.
 */
package app.memo

import app.model2.MemoFolder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MemoFolderSelectLambda(
    private val fragment: MemoFragment,
) : (MemoFolder) -> Unit {
    override fun invoke(target: MemoFolder) {
        val viewmodel: MemoListViewModel =
            fragment.viewModel
        viewmodel.viewModelScope
            .launch {
                removeFolder(viewmodel, target)
            }
    }
}
