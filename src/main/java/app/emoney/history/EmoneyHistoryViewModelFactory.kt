package app.emoney.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.a_2
import app.usecase.ProfileSource
import app.usecase.SettingsStore
import app.usecase.StatusSource
import java.lang.ref.WeakReference

class EmoneyHistoryViewModelFactory(
  fragment: Fragment,
  private val viewerRef: WeakReference<EmoneyHistoryView2>,
  private val loadLocalCardUseCase: ProfileSource,
  private val emoneyHistoryUseCase: StatusSource,
  private val emoneyBalanceUseCase: SettingsStore,
) : a_2(fragment) {

  override fun <T : ViewModel> d(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
    // Key and modelClass are ignored, so every request gets an EmoneyHistoryViewModel; the
    // unchecked cast holds only when T is that class.
    return EmoneyHistoryViewModel(
        handle,
        viewerRef,
        loadLocalCardUseCase,
        emoneyHistoryUseCase,
        emoneyBalanceUseCase
    ) as T
  }
}
