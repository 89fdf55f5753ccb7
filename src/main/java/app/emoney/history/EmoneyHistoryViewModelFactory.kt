/*
 * Builds EmoneyHistoryViewModel for a fragment, passing the framework's saved-state handle along
 * with the viewer reference and the three data sources given to this factory.
 */
package app.emoney.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import app.usecase.ProfileSource
import app.usecase.SettingsStore
import app.usecase.StatusSource
import java.lang.ref.WeakReference

class EmoneyHistoryViewModelFactory(
  fragment: Fragment,
  private val viewerRef: WeakReference<EmoneyHistoryViewer>,
  private val loadLocalCardUseCase: ProfileSource,
  private val emoneyHistoryUseCase: StatusSource,
  private val emoneyBalanceUseCase: SettingsStore,
) : AbstractSavedStateViewModelFactory(fragment, null) {

  /**
   * The cast ignores modelClass, so an EmoneyHistoryViewModel is returned whatever class is
   * requested.
   */
  override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
    return EmoneyHistoryViewModel(
        handle,
        viewerRef,
        loadLocalCardUseCase,
        emoneyHistoryUseCase,
        emoneyBalanceUseCase
    ) as T
  }
}
