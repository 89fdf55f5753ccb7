/*
 * Holds the use cases, the view callback and a loading flag that the entrypoint helpers such as
 * LogoutAction and MaintenanceCheck reach through it; it runs no logic of its own.
 * ViewModelFactory builds it and supplies the SavedStateHandle, which is not kept.
 */
package app.entrypoint2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.ListSource
import app.usecase.PairSource
import app.usecase.ProfileSource
import app.usecase.RefreshTask
import app.usecase.RegisterStampContract
import app.usecase.ToggleStore
import java.lang.ref.WeakReference

class EntrypointViewModel(
    savedStateHandle: SavedStateHandle,
    viewerRef: WeakReference<EntrypointCallback>,
    loadLocalCardUseCase: ProfileSource,
    logoutUseCase: RefreshTask,
    maintenanceUseCase: PairSource,
    shopListUseCase: ListSource,
    stampRegisterUseCase: RegisterStampContract,
    tutorialUseCase: ToggleStore,
) : ViewModel() {
    /**
     * Held weakly so the ViewModel does not keep the callback alive. get() may return null, and
     * callers then skip the call.
     */
    val viewerRef: WeakReference<EntrypointCallback> = viewerRef
    val loadLocalCardUseCase: ProfileSource = loadLocalCardUseCase
    val maintenanceUseCase: PairSource = maintenanceUseCase
    val logoutUseCase: RefreshTask = logoutUseCase
    val tutorialUseCase: ToggleStore = tutorialUseCase
    val stampRegisterUseCase: RegisterStampContract = stampRegisterUseCase
    val shopListUseCase: ListSource = shopListUseCase

    /**
     * Has no value until set; LogoutAction sets it to false once logout ends, on success or
     * failure.
     */
    val loading = MutableLiveData<Boolean>()


}
