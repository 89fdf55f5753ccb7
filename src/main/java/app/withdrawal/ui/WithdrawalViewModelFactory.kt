/*
 * Builds a WithdrawalViewModel for whatever class is requested, using the SavedStateHandle from
 * the base factory plus the viewer reference and use case given here. A request for any other
 * view-model class fails when the result is used as that class.
 */
package app.withdrawal.ui

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.usecase.KeyValueWriter
import java.lang.ref.WeakReference

class WithdrawalViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val viewerRef: WeakReference<WithdrawalCallback>,
    private val withdrawalUseCase: KeyValueWriter,
) : AbstractSavedStateViewModelFactory(owner, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        WithdrawalViewModel(handle, viewerRef, withdrawalUseCase) as T
}
