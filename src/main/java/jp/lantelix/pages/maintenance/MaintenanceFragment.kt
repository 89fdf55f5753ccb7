/*
 * Shows the maintenance page and serves as the MaintenancePageView its view model reports to,
 * offering navigation to the splash destination and an error dialog. The view model is built
 * lazily by a factory from this fragment, a weak reference to it and the injected use case, so
 * injection must finish before onStart first reads it.
 */
package jp.lantelix.pages.maintenance

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import jp.lantelix.R
import kotlinx.coroutines.launch
import maintenance.MaintenancePageView
import maintenance.MaintenanceViewModel
import maintenance.MaintenanceViewModelFactory
import maintenance.PageFragment
import app.injection.ActionGlobalSplash
import app.ui.ErrorDialogs
import app.usecase.PairSource
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * メンテナンスページ.
 */
class MaintenanceFragment : PageFragment(R.layout.page_maintenance),
    MaintenancePageView {
    @Inject
    lateinit var maintenanceUseCase: PairSource

    private val viewModel: MaintenanceViewModel by viewModels{
        MaintenanceViewModelFactory(this, WeakReference(this), maintenanceUseCase)
    }

    override fun navigateNext() {
        findNavController().navigate(ActionGlobalSplash(true))
    }

    override fun onStart() {
        super.onStart()
        with(viewModel) {
            // A retained view model shows its results in this fragment, not in the one it was made for.
            viewerRef = WeakReference(this@MaintenanceFragment)
            // prepare() runs in the view model's scope, so it keeps going if the fragment stops,
            // until the view model is cleared.
            viewModelScope.launch { prepare() }
        }
    }

    override fun showError(error: Throwable) {
        // If the fragment is no longer attached to an activity, the error is dropped without a
        // dialog.
        activity?.let {a -> ErrorDialogs.showError(a,error,childFragmentManager)  }
    }
}
