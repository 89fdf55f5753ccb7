/*
 * Exposes a counter as a StateFlow that starts at 0, plus two LiveData flags derived from it; each
 * flag collects the flow only while it has active observers.
 */
package app.entrypoint2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.MutableStateFlow

class CountViewModel : ViewModel() {
    val countFlow = MutableStateFlow(0)

    /**
     * Example: a count of 0 gives false, 5 gives true, and 10 gives false for both this flag and
     * isOverTen.
     */
    val isSingleDigit: MutableLiveData<Boolean> = countFlow.asLiveData().map { value ->
        value != 0 && value < 10
    } as MutableLiveData<Boolean>

    val isOverTen: MutableLiveData<Boolean> =
        countFlow.asLiveData().map { value -> value > 10 } as MutableLiveData<Boolean>
}
