/*
 * Holds the weak viewer reference and the two use cases that the store-selection functions read;
 * it defines no behaviour itself.
 */
package app.mystore.select

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.DateStore
import app.usecase.LocalDataStore
import java.lang.ref.WeakReference

class MystoreSelectViewModel(
    savedStateHandle: SavedStateHandle,
    var viewer: WeakReference<ListCallback>,
    val mystoreUseCase: LocalDataStore,
    val notificationAlertDialogUseCase: DateStore
) : ViewModel() {

}
