/*
 * Builds MaintenanceViewModel for a saved-state owner from the handle the framework supplies, plus
 * the page reference and use case held here.
 */
package maintenance

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.usecase.PairSource
import java.lang.ref.WeakReference

class MaintenanceViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val viewerRef: WeakReference<MaintenancePageView>,
    private val maintenanceUseCase: PairSource,
) : AbstractSavedStateViewModelFactory(owner, null) {
    /**
     * modelClass is not checked, so any request gets a MaintenanceViewModel through the unchecked
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        MaintenanceViewModel(handle, viewerRef, maintenanceUseCase) as T
}
