/*
 * Holds loading and login state as LiveData and exposes suspend actions that delegate to helper
 * objects, which write their results back into these fields. isLoggedIn starts as null, distinct
 * from false, until judgeLogin succeeds.
 */
package app.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.FlagSource
import app.usecase.RefreshTask
import java.lang.ref.WeakReference
import menu.LoginRequiredListener

class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    val viewer: WeakReference<LoginRequiredListener>,
    val judgeLoginUseCase: FlagSource,
    val logoutUseCase: RefreshTask,
) : ViewModel() {
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isLoggedIn: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = null
    }

    suspend fun judgeLogin() = JudgeLoginLambda(this)()

    suspend fun logout() = LogoutLambda(this)()
}
