/*
 * Shows an electronic-money usage history as a list under a screen header. The view model is built
 * on first access by a factory given this fragment, a weak reference to it and three injected
 * sources. onViewCreated points the view model's viewer back at this fragment, wires data binding,
 * the list and the header, then starts loading. Results come back through the viewer methods
 * below: a list, an error or an invalid card number. The binding exists only between onViewCreated
 * and onDestroyView, so the callbacks reach it through safe calls.
 */
package jp.lantelix.pages.norronix

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ConfirmDialogFragment
import app.emoney.history.EmoneyHistoryAdapter
import app.emoney.history.EmoneyHistoryView
import app.emoney.history.EmoneyHistoryViewModel
import app.emoney.history.EmoneyHistoryViewModelFactory
import app.emoney.history.EmoneyHistoryViewer
import app.emoney.history.loadEmoneyHistory
import app.norronix.HiltNorroNixFragmentBase
import app.ui.ErrorDialogs
import app.ui.FragmentDialogFactory
import app.usecase.ProfileSource
import app.usecase.SettingsStore
import app.usecase.StatusSource
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import jp.lantelix.R
import jp.lantelix.databinding.FolderListHeaderBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NorroNixFragment :
    HiltNorroNixFragmentBase(R.layout.top_emoney_history),
    EmoneyHistoryViewer {

    /**
     * Injected fields are read only inside the view model factory, which first runs when
     * onViewCreated touches viewModel, after Hilt injection has filled them.
     */
    @Inject lateinit var loadLocalCardUseCase: ProfileSource
    @Inject lateinit var emoneyHistoryUseCase: StatusSource
    @Inject lateinit var emoneyBalanceUseCase: SettingsStore

    /**
     * viewModels keeps the instance across configuration changes, so this factory runs only when
     * no stored instance exists and its WeakReference may name an earlier fragment.
     */
    private val viewModel: EmoneyHistoryViewModel by viewModels(
        factoryProducer = {
            EmoneyHistoryViewModelFactory(
                this,
                WeakReference(this),
                loadLocalCardUseCase,
                emoneyHistoryUseCase,
                emoneyBalanceUseCase
            )
        }
    )

    private lateinit var emoneyHistoryAdapter: EmoneyHistoryAdapter
    /**
     * Nullable so onDestroyView can drop it; the fragment outlives its view and must not hold a
     * destroyed one.
     */
    private var binding: FolderListHeaderBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A retained view model shows its results in this fragment, not in the one it was made for.
        viewModel.viewer = WeakReference(this)

        binding = FolderListHeaderBinding.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            folderViewModel = viewModel
        }
        // recycler view初期化
        emoneyHistoryAdapter = EmoneyHistoryAdapter()
        binding?.folderList?.apply {
            adapter = emoneyHistoryAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding?.header?.run {
            headerTitle = getString(R.string.emoney_history_title)
            setMenu(activity?.let { FragmentDialogFactory.createFragmentHost(it) })
            setMemo(activity?.let { FragmentDialogFactory.createShowDialogListener(it) })
        }

        // 利用履歴画面起動
        viewModel.loading.value = true
        // loading is set first so the bound progress state shows before any result, and the load
        // runs in viewModelScope, so it continues if the view is destroyed meanwhile.
        viewModel.viewModelScope.launch { viewModel.loadEmoneyHistory() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    // on erroe...
    override fun showError(error: Throwable) {
        activity?.run {
            ErrorDialogs.showError(this, error, childFragmentManager)
        }
    }

    /**
     * The card number fills the placeholder in the error text, and the dialog offers only a close
     * action.
     */
    override fun showInvalidCard(cardNo: String) {
        val message = String.format(
            getString(R.string.error_app_api_invalod_card),
            cardNo
        )
        ConfirmDialogFragment.Factory.create(
            message,
            null,
            getString(R.string.app_action_close),
            this,
            null,
            title = getString(R.string.app_dialog_title_error)
        ).show(parentFragmentManager, "t")
    }

    /**
     * Replaces the whole list rather than appending, so a full dataset refresh is signalled and
     * the list returns to its first row; with no view, the scroll is skipped.
     */
    override fun showEmoneyHistory(listEmoneyHistoryView: ArrayList<EmoneyHistoryView>) {
        val items = emoneyHistoryAdapter.items
        items.clear()
        items.addAll(listEmoneyHistoryView)
        emoneyHistoryAdapter.notifyDataSetChanged()
        binding?.folderList?.scrollToPosition(0)
    }
}
