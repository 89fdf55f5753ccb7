/*
 * Builds TutorialViewModel instances with the given viewer reference and use cases, handing each a
 * SavedStateHandle bound to the fragment's saved state.
 */
package tutorial

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.usecase.ConnectionChecker
import app.usecase.ListSource
import app.usecase.PairSource
import app.usecase.ProfileSource
import app.usecase.RegisterStampContract
import app.usecase.SyncStatusSource
import app.usecase.ToggleStore

import java.lang.ref.WeakReference

import jp.lantelix.pages.tutorial.TutorialFragment

class TutorialViewModelFactory(
    fragment: TutorialFragment,
    val viewerRef: WeakReference<TutorialViewer>,
    val loadLocalCardUseCase: ProfileSource,
    val maintenanceUseCase: PairSource,
    val shopListUseCase: ListSource,
    val stampRegisterUseCase: RegisterStampContract,
    val tutorialUseCase: ToggleStore,
    val migrationDataOldAppUseCase: SyncStatusSource,
    val capturedAsyncStorageUseCase: ConnectionChecker,
) : AbstractSavedStateViewModelFactory(fragment, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are not consulted; the cast holds only when the requested class is
        // TutorialViewModel or a supertype of it, otherwise a ClassCastException appears where the
        // result is used.
        @Suppress("UNCHECKED_CAST")
        return TutorialViewModel(
            handle,
            viewerRef,
            loadLocalCardUseCase,
            maintenanceUseCase,
            shopListUseCase,
            stampRegisterUseCase,
            tutorialUseCase,
            migrationDataOldAppUseCase,
            capturedAsyncStorageUseCase,
        ) as T
    }
}
