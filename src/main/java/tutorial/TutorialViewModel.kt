/*
 * Holds the use cases the tutorial needs and decides where the viewer goes after the tutorial.
 * checkVersion loads the stored card and the maintenance pair, then calls exactly one viewer
 * method; the viewer is held weakly, so a call is skipped if it is gone.
 */
package tutorial

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.handler.VersionParser
import app.usecase.ConnectionChecker
import app.usecase.ListSource
import app.usecase.PairSource
import app.usecase.ProfileSource
import app.usecase.RegisterStampContract
import app.usecase.SyncStatusSource
import app.usecase.ToggleStore

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

class TutorialViewModel(
    savedStateHandle: SavedStateHandle,
    val viewerRef: WeakReference<TutorialViewer>,
    val loadLocalCardUseCase: ProfileSource,
    val maintenanceUseCase: PairSource,
    val shopListUseCase: ListSource,
    val stampRegisterUseCase: RegisterStampContract,
    val tutorialUseCase: ToggleStore,
    val migrationDataOldAppUseCase: SyncStatusSource,
    val capturedAsyncStorageUseCase: ConnectionChecker,
) : ViewModel() {

    // Routes the viewer by maintenance state, required app version and stored card.
    fun checkVersion() {
        viewModelScope.launch {
            // Called outside runCatching, so only a failure of loadPair reaches showError below.
            val stored = loadLocalCardUseCase.fetchProfile()
            val result = kotlin.runCatching { maintenanceUseCase.loadPair() }
            if (result.isSuccess) {
                val maintenanceData = result.getOrThrow()
                val current = VersionParser.parseVersionNumber("3.0.12") ?: 0
                // A version string that does not parse becomes 0; an unparseable required version
                // gives next = 0, so no force update is shown while current is 0 or more.
                val next = VersionParser.parseVersionNumber(maintenanceData.second.forceUpdateVersion) ?: 0

                // Order matters: maintenance wins over a force update, which wins over the stored
                // card check.
                if (maintenanceData.first.isMaintenance) {
                    viewerRef.get()?.navigateToFirstPage()
                } else if (current < next) {
                    viewerRef.get()?.showForceUpdate(stored.pointCardNo, stored.pinCode)
                } else if (stored.pointCardNo.isNotEmpty()) {
                    viewerRef.get()?.navigateToHome()
                } else {
                    viewerRef.get()?.navigateToSecondPage()
                }
            }
            result.exceptionOrNull()?.also {
                viewerRef.get()?.showError(it)
            }
        }
    }
}
