/*
 * Forwards the dialog's flag to the injected store, running the store call on the view model's
 * coroutine scope.
 */
package memo.tutorial

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.FlagStore
import kotlinx.coroutines.launch

class MemoTutorialViewModel(
    handle: SavedStateHandle,
    private val memoTutorialUseCase: FlagStore
): ViewModel() {

    fun saveFlag(flag: Boolean) {
        viewModelScope.launch {
            memoTutorialUseCase.setActive(flag)
        }
    }
}
