/*
 * Builds LoginViewModel with the SavedStateHandle supplied by AbstractSavedStateViewModelFactory,
 * passing the same viewer reference and use case to every instance it creates.
 */
package login

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.usecase.CredentialStore
import java.lang.ref.WeakReference

class LoginViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val viewerRef: WeakReference<LoginViewer>,
    private val useCase: CredentialStore,
) : AbstractSavedStateViewModelFactory(owner, null) {
    /**
     * modelClass is not checked, so the cast is correct only when LoginViewModel is the requested
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        LoginViewModel(handle, viewerRef, useCase) as T
}
