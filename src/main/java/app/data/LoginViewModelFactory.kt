/*
 * Builds LoginViewModel instances scoped to a MenuFragment, combining the SavedStateHandle from
 * the base factory with the listener and use cases given at construction.
 */
package app.data

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.FlagSource
import app.usecase.RefreshTask
import java.lang.ref.WeakReference
import menu.LoginRequiredListener
import jp.lantelix.pages.menu.MenuFragment

@Suppress("UNCHECKED_CAST")
class LoginViewModelFactory(
    fragment: MenuFragment,
    val viewer: WeakReference<LoginRequiredListener>,
    val judgeLoginUseCase: FlagSource,
    val logoutUseCase: RefreshTask
) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * key and modelClass are ignored and every request yields a LoginViewModel, so asking for any
     * other class fails at the caller's cast.
     */
    override fun <T: ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle ): T =
        LoginViewModel(handle, viewer, judgeLoginUseCase, logoutUseCase) as T
}
