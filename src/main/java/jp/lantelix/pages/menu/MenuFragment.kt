/*
 * Builds the menu screen. It binds the layout to a login view model and wires each menu row to
 * navigation, a dialog, an external page or logout. It checks login state whenever the view is
 * created or a logout finishes. Both the check and logout run in the view model's coroutine scope,
 * with isLoading raised first. When login is required, an activity-scoped state object is flagged
 * for auto refresh before navigating to the login destination.
 */
package jp.lantelix.pages.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.card.viewmodel.CardMenuClickListener
import app.cardissue.CardIssueFragment
import jp.lantelix.databinding.FolderMenuBindingBase
import app.handler.SafeClickListener.ShortDelayClickListener
import app.emoney.history.ActionClickListener
import jp.lantelix.R
import kotlinx.coroutines.launch
import app.data.ActionToLoginArgs
import menu.LoginRequiredListener
import app.data.LoginViewModel
import app.data.LoginViewModelFactory
import menu.PageFragment
import app.entrypoint2.AutoRefreshState
import app.ui.IntentHelpers
import app.usecase.FlagSource
import app.usecase.RefreshTask
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * メニュー画面.
 *
 * @constructor Create empty Menu fragment
 */
class MenuFragment: PageFragment(R.layout.page_menu), LoginRequiredListener {
    @Inject
    lateinit var judgeLoginUseCase: FlagSource

    @Inject
    lateinit var logoutUseCase: RefreshTask

    /**
     * Scoped to the activity, so the autoRefresh flag set here is still there on the screen
     * reached after navigating to login.
     */
    private val loginViewModel: AutoRefreshState by activityViewModels()

    /**
     * Created lazily on first access in onViewCreated, so both injected use cases must be set by
     * then or the lateinit reads throw. The fragment is passed as a weak reference, so the view
     * model does not keep it alive.
     */
    private val menuViewModel: LoginViewModel by viewModels {
        LoginViewModelFactory(
            this,
            WeakReference(this),
            judgeLoginUseCase,
            logoutUseCase
        )
    }

    companion object {
        const val defaultFlag: Int = 0
    }

    override fun onLoginRequired() {
        // Set before navigating so the flag is already in place when the login destination starts.
        loginViewModel.autoRefresh = true
        findNavController().navigate(ActionToLoginArgs("1"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind can yield null. Then no title or handlers are set, but the login check below still
        // runs.
        FolderMenuBindingBase.bind(view)?.run {
            lifecycleOwner = viewLifecycleOwner
            dataModel = menuViewModel
            val appVersion = "3.0.12"
            val format = getString(R.string.menu_app_version)
            // menu_app_version is used as a format pattern with the version string as its
            // argument.
            folderTitle = String.format(format, appVersion)
            // Every row handler except folderItem and folderModel is wrapped in
            // ShortDelayClickListener.
            menuHandler = ShortDelayClickListener {
                findNavController().popBackStack()
            }
            newFolderHandler = ShortDelayClickListener {
                CardIssueFragment().show(parentFragmentManager, CardIssueFragment.TAG)
            }
            // These two rows use their own listener types, each built with this fragment and a
            // fixed integer.
            folderItem = CardMenuClickListener(this@MenuFragment, 2)
            folderModel = ActionClickListener(this@MenuFragment, 1)
            deleteHandler = ShortDelayClickListener {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_term))
            }
            sortHandler = ShortDelayClickListener {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_push_notification_setting))
            }
            cameraHandler = ShortDelayClickListener {
                val url = "https://www.shop.example/faq"
                IntentHelpers.openUrl(this@MenuFragment, url)
            }
            copyHandler = ShortDelayClickListener {
                val url = "https://www.shop.example/contact"
                IntentHelpers.openUrl(this@MenuFragment, url)
            }
            headerHandler = ShortDelayClickListener {
                val url = "https://www.shop.example/"
                IntentHelpers.openUrl(this@MenuFragment, url)
            }
            moveHandler = ShortDelayClickListener {
                defaultFlag
                with(menuViewModel) {
                    // isLoading is raised before the launch, so the loading state is set while
                    // logout runs in a scope that outlives the view.
                    isLoading.value = true
                    viewModelScope.launch { logout() }
                }
            }
            renameHandler = ShortDelayClickListener {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_withdrawal))
            }
        }
        // Runs on every view creation, including a return from the back stack, so login state is
        // re-evaluated each time the view is rebuilt.
        with(menuViewModel) {
            isLoading.value = true
            viewModelScope.launch { judgeLogin() }
        }
    }

    override fun onLoggedOut() {
        // Repeats the initial check after a logout so the bound state follows the ended session.
        with(menuViewModel) {
            isLoading.value = true
            viewModelScope.launch { judgeLogin() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
