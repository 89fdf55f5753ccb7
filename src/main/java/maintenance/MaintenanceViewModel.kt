package maintenance

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.PairSource
import java.lang.ref.WeakReference

/**
 * Asks the server again whether maintenance is going on; once it is over the page moves on.
 */
class MaintenanceViewModel(
    savedStateHandle: SavedStateHandle,
    var viewerRef: WeakReference<MaintenancePageView>,
    val maintenanceUseCase: PairSource,
) : ViewModel() {
    suspend fun prepare() {
        runCatching { maintenanceUseCase.loadPair() }
            .onSuccess { if (!it.first.isMaintenance) viewerRef.get()?.navigateNext() }
            .onFailure { viewerRef.get()?.showError(it) }
    }
}
