/*
 * Runs the screen for registering a card number and PIN. It builds its view model from two
 * injected stores and binds click listeners and the view model to the layout. It also checks both
 * input fields on each change reported by EditTextWatcherBinder. Each check sets an error flag and
 * a hint resource on the view model, then passes both current field texts to validateInput. The
 * view model reports back through the CardRegistrationCallbacks methods, which navigate to the
 * card or login screen, hide the keyboard or show an error dialog. cardRegistrationUseCase and
 * cardIssueUseCase must be injected before viewModel is first read, because the factory lambda
 * uses them.
 */
package jp.lantelix.pages.cardregistration

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import app.cardregistration.ActionToCard
import app.cardregistration.ActionToLogin
import app.cardregistration.CardRegistrationCallbacks
import app.cardregistration.CardRegistrationClickListener
import app.cardregistration.CardRegistrationFragmentArgs
import app.cardregistration.CardRegistrationViewModel
import app.cardregistration.CardRegistrationViewModelFactory
import app.cardregistration.HiltCardRegistrationFragmentBase

import app.card.viewmodel.ClipboardClickListener
import app.card.viewmodel.FragmentClickListener

import androidx.navigation.fragment.NavHostFragment

import app.ui.EditTextWatcherBinder
import app.ui.ErrorDialogs

import app.usecase.ClearableStore
import app.usecase.PairStore

import jp.lantelix.databinding.EditBindingBase

import jp.lantelix.R

import java.lang.ref.WeakReference

import javax.inject.Inject

class CardRegistrationFragment: HiltCardRegistrationFragmentBase(R.layout.page_card_registration),
    CardRegistrationCallbacks {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * lazy delegate to getting a reference to the instance of the [CardRegistrationFragmentArgs] generated class
     * that is nav graph generates for a specific fragment with safe args.
     */
    private val args: CardRegistrationFragmentArgs by navArgs()

    /**
     * Field-injected by Hilt through the base class; it must be set before viewModel is first
     * accessed, because the factory reads it.
     */
    @Inject
    lateinit var cardRegistrationUseCase: PairStore

    @Inject
    lateinit var cardIssueUseCase: ClearableStore

    /**
     * 画面の状態を格納するViewModel
     */
    val viewModel: CardRegistrationViewModel by viewModels(
        factoryProducer = {
            CardRegistrationViewModelFactory(
                this,
                WeakReference(this),
                cardRegistrationUseCase,
                cardIssueUseCase
            )
        }
    )

    /**
     * Goes to the card screen with true, while onLoading uses the same action with false.
     */
    override fun onRetry() {
        NavHostFragment.findNavController(this).apply {
            val action = ActionToCard(true)
            navigate(action)
        }
    }

    override fun onSuccess() {
        // ソフトキーボードを閉じる
        activity?.apply {
            val service = getSystemService(Context.INPUT_METHOD_SERVICE)
            // The safe cast leaves manager null if the service is not an InputMethodManager, and
            // then nothing is hidden.
            val manager: InputMethodManager? = service as? InputMethodManager
            manager?.hideSoftInputFromWindow(
                activity?.currentFocus?.windowToken,
                0
            )
        }
    }

    override fun onLoading() {
        NavHostFragment.findNavController(this).apply {
            val action = ActionToCard(false)
            navigate(action)
        }
    }

    /**
     * With no attached activity the error is dropped and no dialog is shown.
     */
    override fun onError(error: Throwable) {
        activity?.let {
            ErrorDialogs.showError(
                it,
                error,
                childFragmentManager
            )
        }
    }

    override fun onCancel() {
        NavHostFragment.findNavController(this).apply {
            // Cancelling goes to login with true and "1", unlike retry and loading, which both go
            // to the card screen.
            val action = ActionToLogin(true, "1")
            navigate(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A retained view model shows its results in this fragment, not in the one it was made for.
        viewModel.viewerRef = WeakReference(this)
        // bind may return null, in which case no listeners, watchers or view model are attached.
        EditBindingBase.bind(view)?.also { binding ->
            // 画面の状態とlogicの連携セット
            binding.buttonHandler =
                CardRegistrationClickListener(this, binding)
            binding.screenModel =
                ClipboardClickListener(
                    this,
                    1
                )
            binding.clickListener =
                FragmentClickListener(this, 1)

            // カード番号入力欄の制限処理
            binding.emailInput.also { cardNoEditText ->
                EditTextWatcherBinder.bind(cardNoEditText) {
                    viewModel.apply {
                        // Empty input gets the no-input hint. Otherwise a length from 13 to 16 is
                        // valid, so 12 or 17 characters get the format hint and hasError is true.
                        // A valid length leaves the previous hint value in place.
                        val hasError = if (binding.emailInput.text.toString().isEmpty()) {
                            cardNumberHintId.value = R.string.card_registration_card_no_without_input
                            true
                        } else {
                            val length = binding.emailInput.text.toString().length
                            if(13 <= length &&  length < 17) {
                                false
                            } else {
                                cardNumberHintId.value = R.string.card_registration_card_no_hint
                                true
                            }
                        }
                        // Both fields are passed on every change, so editing one field rechecks
                        // the form with the other field's current text.
                        cardNumberMissing.value = hasError
                        validateInput(
                            binding.emailInput.text.toString(),
                            binding.passwordInput.text.toString(),
                        )
                    }
                }
            }
            // PIN入力欄の制限処理
            binding.passwordInput.also { pinEditText ->
                EditTextWatcherBinder.bind(pinEditText) {
                    viewModel.apply {
                        // The PIN must be exactly 4 characters. Empty input gives the no-input
                        // hint, 3 or 5 characters give the format hint, and only 4 clears the
                        // error.
                        val hasError = if (binding.passwordInput.text.toString().isEmpty()) {
                            passwordHintId.value = R.string.card_registration_pin_without_input
                            true
                        } else if (binding.passwordInput.text.toString().length != 4) {
                            passwordHintId.value = R.string.card_registration_pin_hint
                            true
                        } else {
                            false
                        }
                        passwordMissing.value = hasError
                        validateInput(
                            binding.emailInput.text.toString(),
                            binding.passwordInput.text.toString(),
                        )
                    }
                }
            }
            // viewModelの関連づけ
            binding.formModel = viewModel
            // Lets the layout observe the view model's values, scoped to the view's lifecycle
            // rather than the fragment's.
            binding.lifecycleOwner = viewLifecycleOwner
            // ヘッダーのタイトル表示
            binding.header.setHeaderTitle(getString(R.string.card_registration_title))
        }
    }
}
