/*
 * Shows the e-money history as a full-height bottom sheet whose list is filled by a view model.
 * The view model is built from three injected sources and a weak reference to this fragment. The
 * fragment implements the viewer callbacks that display the list, an invalid card alert and
 * errors. Loading starts each time the view is created, after the binding, adapter and viewer
 * reference are in place. Dismissing the sheet posts a fragment result.
 */
package app.emoney.history

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.usecase.ProfileSource
import app.usecase.StatusSource
import app.usecase.SettingsStore
import app.dialog.ConfirmDialogFragment
import app.ui.showError

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference

import javax.inject.Inject

import jp.lantelix.R
import jp.lantelix.databinding.EmoneyHistoryBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EmoneyHistoryFragment : HiltEmoneyHistoryFragmentBase(), EmoneyHistoryViewer {

    companion object {
        /** Tag of this fragment. */
        val TAG = EmoneyHistoryFragment::class.java.simpleName
    }

    /**
     * Held only between onViewCreated and onDestroyView; uses go through safe calls, so the view
     * is not touched after it is destroyed.
     */
    private var binding: EmoneyHistoryBinding? = null

    @Inject
    internal lateinit var loadLocalCardUseCase: ProfileSource
    @Inject
    internal lateinit var emoneyHistoryUseCase: StatusSource
    @Inject
    internal lateinit var emoneyBalanceUseCase: SettingsStore

    /**
     * Created lazily on first access in onViewCreated, after Hilt has filled the injected fields
     * that the factory reads.
     */
    private val emoneyHistoryViewModel: EmoneyHistoryViewModel by viewModels {
        EmoneyHistoryViewModelFactory(
            this,
            WeakReference(this),
            this.loadLocalCardUseCase,
            this.emoneyHistoryUseCase,
            this.emoneyBalanceUseCase)
    }

    /** Adapter of emoney history list */
    private lateinit var emoneyHistoryAdapter: EmoneyHistoryAdapter

    /**
     * Opens fully expanded, with no collapsed stop and no dragging, so a swipe cannot hide it;
     * closing goes through dismiss, as the header button does.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.run {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false // Draggable/pull down to hide
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog reads theme for the
        // BottomSheetDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val layoutId = R.layout.emoney_history
        val layoutInflater = inflater.inflate(layoutId, container, false)
        // Max size BottomSheet Dialog
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        val layoutEmoneyHistory = layoutInflater.findViewById<LinearLayoutCompat>(R.id.layout_emoney_history)
        // Setting the minimum height to the full screen height, for example 2400 px, makes the
        // sheet fill the screen even with few rows.
        layoutEmoneyHistory.minimumHeight = screenHeight
        return layoutInflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EmoneyHistoryBinding.bind(view)
        binding?.run {
            // Lets layout bindings observe view model data for the lifetime of this view only.
            lifecycleOwner = viewLifecycleOwner
            viewModel = emoneyHistoryViewModel
        }
        // Recycler view
        emoneyHistoryAdapter = EmoneyHistoryAdapter()
        binding?.list?.run {
            adapter = emoneyHistoryAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // Header view
        binding?.header?.run {
            setHeaderTitle(getString(R.string.emoney_history_title))
            // Type 0 makes the close button dismiss this fragment.
            setClose(ActionClickListener(this@EmoneyHistoryFragment, 0))
        }

        // view model
        with(emoneyHistoryViewModel) {
            // A retained view model shows its results in this fragment, not in the one it was made for.
            viewer = WeakReference(this@EmoneyHistoryFragment)
            // The loading flag is raised before the coroutine starts; the coroutine runs in the
            // view model scope, so it is tied to the view model rather than to this view.
            loading.value = true
            viewModelScope.launch { loadEmoneyHistory() }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // An empty result goes out under this key on every dismissal, however the sheet was
        // closed.
        setFragmentResult("REQUEST_CARD_SET_SECURE_WINDOW_FLAG", bundleOf())
    }

    /**
     * Show data of emoney history
     *
     * @param listEmoneyHistoryView information of emoney history
     */
    override fun showEmoneyHistory(listEmoneyHistoryView: ArrayList<EmoneyHistoryView>) {
        // Replaces all rows, then forces a full rebind and a scroll back to the top, because the
        // adapter does not report changes itself.
        emoneyHistoryAdapter.items.run {
            clear()
            addAll(listEmoneyHistoryView)
        }
        emoneyHistoryAdapter.notifyDataSetChanged()
        binding?.list?.scrollToPosition(0)
    }

    /**
     * Popup alert invalid card.
     *
     * @param cardNo card number.
     */
    override fun showInvalidCard(cardNo: String) {
        // Builds the alert text by inserting the card number into the error string, then shows it
        // on the parent fragment manager under the tag "t".
        ConfirmDialogFragment.Factory.create(
            String.format(getString(R.string.error_app_api_invalod_card), cardNo),
            null,
            getString(R.string.app_action_close),
            this,
            null,
            getString(R.string.app_dialog_title_error))
            .show(parentFragmentManager, "t")
    }

    /**
     * Display to user error popup when has an error.
     *
     * @param throwable
     */
    override fun showError(throwable: Throwable) {
        // Show error generic that handled global.
        activity?.showError(throwable, childFragmentManager)
    }

}
