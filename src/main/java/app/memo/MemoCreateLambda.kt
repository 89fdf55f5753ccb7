package app.memo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MemoCreateLambda(
    private val fragment: MemoFragment,
) : (String) -> Unit {
    /**
     * Runs MemoAddTask with the entered text in the view model's ViewModelScopes scope.
     */
    override fun invoke(memoDescription: String) {
        val viewmodel: MemoListViewModel =
            fragment.viewModel
        viewmodel.viewModelScope
            .launch {
                addMemo(viewmodel, memoDescription)
            }
    }
}
