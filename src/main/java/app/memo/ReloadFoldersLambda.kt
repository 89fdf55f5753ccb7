/*
 * Launches clearFolder in the view model's scope; invoke returns at once and the work runs
 * asynchronously.
 */
package app.memo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReloadFoldersLambda(
    private val fragment: MemoFragment,
) : () -> Unit {
    override fun invoke() {
        val viewModel: MemoListViewModel =
            fragment.viewModel
        viewModel.viewModelScope
            .launch {
                clearFolder(viewModel)
            }
    }
}
