/*
 * Carries just the local data store that setSelectedStore reaches through it.
 */
package app.mystore.select

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.LocalDataStore

class MystoreUseCaseViewModel(
    savedStateHandle: SavedStateHandle,
    val mystoreUseCase: LocalDataStore
) : ViewModel() {

}
