/*
 * Full-screen bottom sheet that lists a point history one page at a time. onViewCreated binds the
 * layout to CardViewModel, then wires the list adapter, the header's close action and the control
 * bar's reload action. It then makes itself the model's viewer and asks for page 1. Each page
 * request sets loading and runs CardLoadTask in the view model's scope. The CardViewer methods
 * showItems and showError replace the list contents or open an error dialog. Dismissing the sheet
 * posts a fragment result to its listeners.
 */
package app.cards

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.card.viewmodel.FragmentActionClickListener
import app.card.viewmodel.MultiActionClickListener
import app.ui.ErrorDialogs
import app.usecase.DetailQuery
import app.usecase.ProfileSource
import app.usecase.TokenSource
import app.usecase.ValueStore
import app.usecase.WalletSource
import java.lang.ref.WeakReference
import javax.inject.Inject
import jp.lantelix.R
import jp.lantelix.databinding.PointHistoryBinding
import kotlinx.coroutines.launch

class PointHistoryFragment : BaseBottomSheetFragment(), CardViewer {

    companion object {
        val TAG = PointHistoryFragment::class.java.simpleName
    }

    @Inject
    lateinit var brainForceTokenUseCase: TokenSource

    @Inject
    lateinit var loadLocalCardUseCase: ProfileSource

    @Inject
    lateinit var pointHistoryUseCase: DetailQuery

    @Inject
    lateinit var pointInfoUseCase: WalletSource

    @Inject
    lateinit var updateCardUseCase: ValueStore

    lateinit var mPointHistoryAdapter: PointHistoryAdapter

    // This property is only valid between onViewCreated and onDestroyView.
    var binding: PointHistoryBinding? = null

    /**
     * The view model is created lazily on first access, so the injected lateinit sources must be
     * set before then or reading them throws UninitializedPropertyAccessException.
     */
    internal val viewModelProvider: CardViewModel by viewModels {
        PointHistoryViewModelFactory(
            this,
            WeakReference(this),
            brainForceTokenUseCase,
            loadLocalCardUseCase,
            pointHistoryUseCase,
            pointInfoUseCase,
            updateCardUseCase
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.point_history, container, false)

        // Making the content at least one screen tall lets the expanded sheet fill the screen even
        // when the page has few rows.
        view.findViewById<LinearLayoutCompat>(R.id.layout_point_history).minimumHeight =
            resources.displayMetrics.heightPixels
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        val behavior = dialog.behavior
        // The sheet opens fully expanded with no collapsed step, and it cannot be dragged, so a
        // swipe neither shrinks nor dismisses it.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.isDraggable = false
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PointHistoryBinding.bind(view)
        binding?.run {
            // data binding
            lifecycleOwner = viewLifecycleOwner
            state = viewModelProvider
        }
        // The adapter is created before the first page is requested because showItems writes into
        // this lateinit field.
        mPointHistoryAdapter = PointHistoryAdapter(::onClickPagination)
        // set adapter
        binding?.run {
            list.run {
                adapter = mPointHistoryAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }

        binding?.run {
            header.run {
                setHeaderTitle(getString(R.string.point_history_title))
                setClose(MultiActionClickListener(this@PointHistoryFragment, 4))
            }
        }
        binding?.controlBar?.setReload(FragmentActionClickListener(this, 3))
        // A retained view model shows its results in this fragment, not in the one it was made for.
        viewModelProvider.viewer = WeakReference(this)
        // Each new view starts again at page 1, so the page shown before a view rebuild is not
        // restored here.
        onClickPagination(1)
    }

    // Marks the list as loading and fetches the given page of the history.
    private fun onClickPagination(page: Int) {
        // loading is set before the coroutine starts, so the busy state shows at once. The task
        // runs in viewModelScope, so it lives until the view model is cleared, not just until the
        // view is destroyed.
        viewModelProvider.loading.value = true
        viewModelProvider.viewModelScope.launch {
            CardLoadTask(viewModelProvider, page).load()
        }
    }

    /**
     * The whole list is replaced with the new page, so notifyDataSetChanged is used. The list
     * scrolls back to the top. If the view is already destroyed, binding is null and the scroll is
     * skipped.
     */
    override fun showItems(pointHistoryViews: ArrayList<PointHistoryView>) {
        mPointHistoryAdapter.items.run {
            clear()
            addAll(pointHistoryViews)
        }
        mPointHistoryAdapter.notifyDataSetChanged()
        binding?.list?.scrollToPosition(0)
    }

    override fun showError(error: Throwable) {
        // With no attached activity, the error is dropped and no dialog is shown.
        activity?.run {
            ErrorDialogs.showError(this, error, childFragmentManager)
        }
    }

    override fun onDestroyView() {
        // The binding is cleared so the destroyed view hierarchy is not held until the next
        // onViewCreated.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The bundle is empty. The request key alone signals the listener.
        setFragmentResult("REQUEST_CARD_SET_SECURE_WINDOW_FLAG", bundleOf())
    }
}
