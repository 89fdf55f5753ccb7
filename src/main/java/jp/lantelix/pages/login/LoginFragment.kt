/*
 * Runs the login page: it binds the layout, checks the email and password fields as the user
 * types, and sets up the header according to how the page was reached. Each text change marks its
 * own field as non-empty and sends both current values to the LoginViewModel, which reports back
 * through the LoginViewer methods. On success it sets the activity-scoped auto-refresh flag and
 * navigates away. useCase must be assigned before onViewCreated, because that is where the view
 * model factory first reads it.
 */
package jp.lantelix.pages.login

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.card.viewmodel.CardMenuClickListener
import app.card.viewmodel.FragmentClickListener
import app.entrypoint2.AutoRefreshState
import app.entrypoint2.CountViewModel
import app.ui.EditTextWatcherBinder
import app.ui.ErrorDialogs
import app.ui.FragmentDialogFactory
import app.usecase.CredentialStore
import java.lang.ref.WeakReference
import jp.lantelix.R
import jp.lantelix.databinding.LoginBindingBase
import login.LoginBaseFragment
import login.LoginClickListener
import login.LoginViewModel
import app.ui.action.ActionToCard
import login.LoginFragmentArgs
import login.LoginViewer
import login.LoginViewModelFactory
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment

class LoginFragment : LoginBaseFragment(R.layout.page_login), LoginViewer {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and that
     * happens when loginViewModel is first created.
     */
    lateinit var useCase: CredentialStore

    /**
     * Evaluated lazily when first read in onViewCreated, so a fragment shown without arguments
     * fails there with IllegalStateException.
     */
    private val navArgs by NavArgsLazy(LoginFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onLoginComplete() {
        // The flag is set before navigating so that the activity-scoped state already holds it
        // when the next destination reads it.
        sessionViewModel.autoRefresh = true
        NavHostFragment.findNavController(this).navigate(ActionToCard(false))
    }

    val loginViewModel: LoginViewModel by viewModels {
        // The viewer is held weakly, so the view model does not keep a destroyed fragment alive.
        LoginViewModelFactory(this, WeakReference(this), useCase)
    }

    private val stateViewModel: CountViewModel by activityViewModels()

    private val sessionViewModel: AutoRefreshState by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A retained view model shows its results in this fragment, not in the one it was made for.
        loginViewModel.viewerRef = WeakReference(this)

        val binding = LoginBindingBase.bind(view)
        if (binding != null) {
            binding.clickListener = LoginClickListener(0, this, binding)
            // Both watchers send the full pair of values; typing "a" into the email field with an
            // empty password gives emailValid true and onInputChanged("a", "").
            EditTextWatcherBinder.bind(binding.emailText) {
                loginViewModel.emailValid.set(binding.emailText.text.toString().isNotEmpty())
                loginViewModel.onInputChanged(
                    binding.emailText.text.toString(),
                    binding.passwordText.text.toString()
                )
            }
            EditTextWatcherBinder.bind(binding.passwordText) {
                loginViewModel.passwordValid.set(binding.passwordText.text.toString().isNotEmpty())
                loginViewModel.onInputChanged(
                    binding.emailText.text.toString(),
                    binding.passwordText.text.toString()
                )
            }
            binding.viewModel = loginViewModel
            // Tying bindings to the view lifecycle stops LiveData updates once the view is
            // destroyed.
            binding.lifecycleOwner = viewLifecycleOwner

            // Only the exact string "menu" selects the menu header; any other value, including
            // null, gets a back button.
            var isMenu = this.navArgs.from =="menu"

            val header = binding.loginHeader
            if (isMenu) {
                header.headerTitle = getString(R.string.login_login_text)
                header.menu = FragmentDialogFactory.createFragmentHost(requireActivity())
                header.memo = FragmentDialogFactory.createShowDialogListener(requireActivity())
            } else {
                header.headerTitle = getString(R.string.login_login_text)
                header.back = FragmentClickListener(this, 2)
            }

            binding.formModel = CardMenuClickListener(this, 1)
        }
        // The shared counter is reset every time the view is created, even when binding is null.
        stateViewModel.countFlow.value = 0
    }

    override fun showError(error: Throwable) {
        // If the fragment is detached, no dialog is shown.
        activity?.apply {
            ErrorDialogs.showError(this, error, childFragmentManager)
        }
    }

    override fun hideKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
            // When nothing has focus, the token is null and the call does not hide the keyboard.
            hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
