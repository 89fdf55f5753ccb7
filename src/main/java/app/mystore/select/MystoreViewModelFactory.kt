/*
 * Creates MystoreSelectViewModel with the fragment as saved-state owner. Every instance gets the
 * same weak viewer reference and both use cases, so they all report to one viewer.
 */
package app.mystore.select

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.DateStore
import app.usecase.LocalDataStore
import java.lang.ref.WeakReference
import jp.lantelix.pages.flyer.flyerlist.FlyerListFragment

class MystoreViewModelFactory(
    fragment: FlyerListFragment,
    private val viewerRef: WeakReference<ListCallback>,
    private val mystoreUseCase: LocalDataStore,
    private val notificationAlertDialogUseCase: DateStore
) : AbstractSavedStateViewModelFactory(fragment, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // modelClass is not checked; asking for another type fails only where the result is used.
        @Suppress("UNCHECKED_CAST")
        return MystoreSelectViewModel(handle, viewerRef, mystoreUseCase, notificationAlertDialogUseCase) as T
    }
}
