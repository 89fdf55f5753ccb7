/*
 * Runs the withdrawal screen: the user picks one of six fixed reasons or a free-text card,
 * confirms in a dialog, and the view model submits the chosen reason code with the comment. The
 * view model reports back through the WithdrawalCallback methods here. Completion navigates
 * onward, onFinish offers a web page, and onError shows an error dialog. The binding field exists
 * only between onViewCreated and onDestroyView, so code that reads it must tolerate null.
 */
package jp.lantelix.pages.withdrawal

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.DrawableLoader
import app.ui.EditTextWatcherBinder
import app.ui.ErrorDialogs
import app.ui.FragmentDialogFactory
import app.ui.IntentHelpers
import app.ui.setVisible
import jp.lantelix.databinding.WithdrawalBaseBinding
import app.dialog.WithdrawalConfirmDialog
import app.dialog.WithdrawalErrorDialog
import app.handler.SafeClickListener.ShortDelayClickListener
import jp.lantelix.R
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import app.usecase.KeyValueWriter
import app.withdrawal.ui.ActionToCardRegistrationDirections
import app.withdrawal.ui.AgreeCheckChangeListener
import app.withdrawal.ui.BaseHiltFragment
import app.withdrawal.ui.WithdrawalCallback
import app.withdrawal.ui.WithdrawalViewModel
import app.withdrawal.ui.WithdrawalViewModelFactory
import java.lang.ref.WeakReference
import javax.inject.Inject

class WithdrawalFragment : BaseHiltFragment(R.layout.page_withdrawal), WithdrawalCallback {
    companion object {
        /**
         * Every click listener calls this before marking its own choice, so at most one option
         * looks selected. It unselects all six reason layouts, restores the free-text card to
         * white with no stroke and an empty radio icon, and hides the comment guide and field. It
         * returns without effect when the view has been destroyed.
         */
        private fun resetReasonSelection(fragment: WithdrawalFragment) {
            val binding = fragment.binding ?: return
            binding.reason1Layout.updateSelected(false)
            binding.reason2Layout.updateSelected(false)
            binding.reason3Layout.updateSelected(false)
            binding.reason4Layout.updateSelected(false)
            binding.reason5Layout.updateSelected(false)
            binding.reason6Layout.updateSelected(false)
            binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(fragment.requireContext(), R.color.app_white)
            )
            binding.cardView.strokeWidth = 0
            binding.leaveIcon.background = DrawableLoader.loadDrawable(fragment.requireContext(), R.drawable.icon_radio_button)
            binding.otherReasonGuide.setVisible(false)
            binding.otherReasonEdit.setVisible(false)
        }

        const val DEFAULT_INDEX = 0
    }

    override fun onWithdrawalCompleted() {
        // The direction is created with true as its only argument.
        NavHostFragment.findNavController(this).navigate(
            ActionToCardRegistrationDirections(true)
        )
    }

    override fun onFinish() {
        // The dialog's action opens a fixed URL through IntentHelpers, and the dialog is shown
        // under the tag "e".
        WithdrawalErrorDialog(this) {
            IntentHelpers.openUrl(this, "https://www.store.example/front/app/mypage/mypage/")
        }.show(childFragmentManager, "e")
    }

    /**
     * The factory gets the fragment only as a weak reference, so the view model does not keep it
     * alive. The factory runs on first access and reads the lateinit use case, so viewModel must
     * not be touched before injection.
     */
    val viewModel: WithdrawalViewModel by viewModels(
        factoryProducer = {
            val weakRef = WeakReference(this as WithdrawalCallback)
            WithdrawalViewModelFactory(owner = this, weakRef, withdrawalDetailUseCase)
        }
    )

    @Inject
    lateinit var withdrawalDetailUseCase: KeyValueWriter

    /**
     * This is set in onViewCreated and cleared in onDestroyView, so it does not outlive the
     * fragment's view.
     */
    private var binding: WithdrawalBaseBinding? = null

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A retained view model shows its results in this fragment, not in the one it was made for.
        viewModel.viewerRef = WeakReference(this)
        val binding: WithdrawalBaseBinding? = WithdrawalBaseBinding.bind(view)
        this.binding = binding
        if (binding == null) return
        // The view lifecycle owner stops the layout's data-binding observers when the view is
        // destroyed, not the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val title = getString(R.string.withdrawal_title)
        binding.header.apply {
            headerTitle = title
            menu = FragmentDialogFactory.createFragmentHost(requireActivity())
            memo = FragmentDialogFactory.createShowDialogListener(requireActivity())
        }

        // Reason layouts do not map to codes in their numeric order: reason3 sends "01", reason5
        // "02", reason1 "03", reason2 "04", reason4 "05" and reason6 "06".
        binding.reason3ClickListener = ShortDelayClickListener {
            resetReasonSelection(this)
            binding.reason3Layout.updateSelected(true)
            viewModel.selectReason("01")
        }

        binding.reason5ClickListener = ShortDelayClickListener {
            resetReasonSelection(this)
            binding.reason5Layout.updateSelected(true)
            viewModel.selectReason("02")
        }

        binding.reason1ClickListener = ShortDelayClickListener {
            resetReasonSelection(this)
            binding.reason1Layout.updateSelected(true)
            viewModel.selectReason("03")
        }

        binding.reason2ClickListener = ShortDelayClickListener {
            resetReasonSelection(this)
            binding.reason2Layout.updateSelected(true)
            viewModel.selectReason("04")
        }

        binding.reason4ClickListener = ShortDelayClickListener {
            resetReasonSelection(this)
            binding.reason4Layout.updateSelected(true)
            viewModel.selectReason("05")
        }

        binding.reason6ClickListener = ShortDelayClickListener {
            resetReasonSelection(this)
            binding.reason6Layout.updateSelected(true)
            viewModel.selectReason("06")
        }

        // Only this free-text choice reveals the comment guide and field and sends "09". Picking a
        // numbered reason afterwards hides them again but keeps the typed text.
        binding.cardClickListener = ShortDelayClickListener {
            resetReasonSelection(this)
            binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.app_selected_red)
            )
            val strokeWidth = resources.getDimensionPixelSize(R.dimen.app_space_1)
            binding.cardView.strokeWidth = strokeWidth
            binding.leaveIcon.background =
                DrawableLoader.loadDrawable(
                    requireContext(),
                    R.drawable.icon_radio_button_active
                )
            binding.otherReasonGuide.setVisible(true)
            binding.otherReasonEdit.setVisible(true)
            viewModel.selectReason("09")
        }

        binding.submitClickListener = ShortDelayClickListener {
            // Nothing is sent until the user accepts the confirmation. The comment is read from
            // the field whatever reason is selected.
            val withdrawalDialog = WithdrawalConfirmDialog(this) {
                val comment = binding.otherReasonEdit.text.toString()
                // This is set synchronously before the coroutine starts, so the submitting state
                // appears at once. The launch uses the view model's scope so the request continues
                // if this view is destroyed.
                viewModel.isSubmitting.value = true
                viewModel.viewModelScope.launch {
                    viewModel.submitWithdrawalReason(comment)
                }
            }
            withdrawalDialog.show(childFragmentManager, "w")
        }

        // コメント入力欄
        EditTextWatcherBinder.bind(binding.otherReasonEdit) {
            // Each text change pushes the whole current text to the view model.
            viewModel.updateComment(binding.otherReasonEdit.text.toString())
        }

        binding.agreeCheckBox.setOnCheckedChangeListener(AgreeCheckChangeListener(this))
    }

    override fun onError(error: Throwable) {
        // When the fragment is no longer attached to an activity, the error is dropped without a
        // dialog.
        activity?.let {
            ErrorDialogs.showError(it, error, childFragmentManager)
        }
    }

    override fun onDestroyView() {
        // After this, resetReasonSelection returns early, while listeners still hold the binding
        // they captured.
        binding = null
        super.onDestroyView()
    }
}
