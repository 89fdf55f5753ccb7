/*
 * Builds EntrypointViewModel with a SavedStateHandle tied to the activity's saved state, passing
 * through the stored use cases and view callback.
 */
package app.entrypoint2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import app.usecase.ListSource
import app.usecase.PairSource
import app.usecase.ProfileSource
import app.usecase.RefreshTask
import app.usecase.RegisterStampContract
import app.usecase.ToggleStore
import jp.lantelix.entrypoint.EntrypointActivity
import java.lang.ref.WeakReference

/**
 * activity goes only to the superclass as the saved-state owner and is not kept; null means there
 * are no default arguments.
 */
class ViewModelFactory(
    activity: EntrypointActivity,
    private val viewerRef: WeakReference<EntrypointCallback>,
    private val loadLocalCardUseCase: ProfileSource,
    private val logoutUseCase: RefreshTask,
    private val maintenanceUseCase: PairSource,
    private val shopListUseCase: ListSource,
    private val stampRegisterUseCase: RegisterStampContract,
    private val tutorialUseCase: ToggleStore
) : AbstractSavedStateViewModelFactory(activity, null) {
    /**
     * key and modelClass are ignored: every request returns an EntrypointViewModel, cast unchecked
     * to T.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = EntrypointViewModel(
        handle,
        viewerRef,
        loadLocalCardUseCase,
        logoutUseCase,
        maintenanceUseCase,
        shopListUseCase,
        stampRegisterUseCase,
        tutorialUseCase
    ) as T
}
