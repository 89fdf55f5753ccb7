/*
 * Loads the stores; on success it launches, in the view model's scope, a lookup that selects the
 * current store's index, and on failure it passes the error to the view.
 */
package app.calendar

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FetchEventsLambda(private val viewModel: FlyerEventCalendarViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            viewModel.myStoreUseCase.loadAllItems()
        }

        result.onSuccess { stores ->
            viewModel.viewModelScope.launch {
                FindDateIndexLambda(viewModel, SelectDateCallback(viewModel))()
            }
        }

        result.onFailure {
            viewModel.viewerRef.get()?.showError(it)
        }

        // This can run before the launched lookup's selectItem sets loading back to true.
        viewModel.loading.value = false
    }

}
