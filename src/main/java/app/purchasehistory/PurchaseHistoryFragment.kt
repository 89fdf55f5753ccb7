/*
 * Shows the paged purchase history in a full-screen bottom sheet. The view model loads the pages
 * and reports back through the ListCallback methods. onItemsLoaded fills the list, onStateChanged
 * sets the back and forward buttons, and onError shows failures. PaginationScrollListener stores a
 * scroll offset for each page in pageScrollHistory. That list also supplies the page numbers used
 * by back and forward, and a reload can restore the offset. Tapping a row opens the detail
 * fragment as a child.
 */
package app.purchasehistory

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
import androidx.recyclerview.widget.LinearLayoutManager
import app.handler.SafeClickListener
import app.model.PageAction
import app.purchasehistory2.PurchaseHistoryDetailFragment
import app.ui.ErrorDialogs
import app.usecase.RangeQuery
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.ref.WeakReference
import javax.inject.Inject
import jp.lantelix.R
import jp.lantelix.databinding.HistoryBindingBase

class PurchaseHistoryFragment : BaseBottomSheetFragment(), ListCallback {

    companion object {

        val TAG: String = PurchaseHistoryFragment::class.java.simpleName
    }

    private lateinit var purchaseHistoryAdapter: PurchaseHistoryAdapter
    /**
     * Non-null only between onViewCreated and onDestroyView, so each use goes through a safe call.
     */
    private var binding: HistoryBindingBase? = null

    @Inject
    lateinit var purchaseHistoryUseCase: RangeQuery

    /**
     * Created lazily on first access, so purchaseHistoryUseCase must already be injected by then.
     */
    val viewModel by viewModels<ShopGroup> {
        PurchaseHistoryViewModelFactory(this, WeakReference(this), purchaseHistoryUseCase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the dialog is built, because onCreateDialog reads theme.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            with(behavior) {
                // Opens fully expanded, skips the collapsed state and cannot be dragged, so the
                // sheet only closes through the header's close action.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.purchase_history, parent, false).apply {
            // A minimum height equal to the screen height keeps the sheet full height even when
            // there are few rows.
            findViewById<LinearLayoutCompat>(R.id.layout_purchase_history).minimumHeight =
                resources.displayMetrics.heightPixels
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = HistoryBindingBase.bind(view)?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@PurchaseHistoryFragment.viewModel
        }

        // Page taps and row taps are routed back into this fragment through the two method
        // references.
        purchaseHistoryAdapter = PurchaseHistoryAdapter(::onClickPagination, ::onClickGoToDetail)

        binding?.recycler?.apply {
            adapter = purchaseHistoryAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding?.recycler?.addOnScrollListener(PaginationScrollListener(this))

        binding?.header?.apply {
            setHeaderTitle(getString(R.string.purchase_history_title))
            setClose(View.OnClickListener {
                dismiss()
            })
        }

        binding?.controlBar?.setReload(SafeClickListener.ShortDelayClickListener {
            viewModel.loadPage(1, PageAction.REFRESH)
        })

        // A retained view model shows its results in this fragment, not in the one it was made for.
        viewModel.viewer = WeakReference(this)
        viewModel.loadPage(1, PageAction.REFRESH)
    }

    private fun onClickPagination(page: Int) {
        viewModel.loadPage(page, PageAction.SELECTED)
    }

    private fun onClickGoToDetail(purchaseHistoryView: PurchaseHistoryView) {
        // While a detail fragment is already shown, further taps do nothing.
        if (childFragmentManager.findFragmentByTag(PurchaseHistoryDetailFragment.TAG) == null) {
            val dismissParentDialog = DismissDialogAction(this)
            PurchaseHistoryDetailFragment().also {
                it.arguments = Bundle().apply {
                    putString("KEY_STORE_CODE", purchaseHistoryView.storeCode)
                    putString("KEY_POS_NO", purchaseHistoryView.posNo)
                    putString("KEY_DATE", purchaseHistoryView.date)
                    putString("KEY_RECEIPT_NO", purchaseHistoryView.receiptNo)
                }
                // The detail fragment gets this action as its onDismiss.
                it.onDismiss = dismissParentDialog
            }.show(childFragmentManager, PurchaseHistoryDetailFragment.TAG)
        }
    }

    override fun onItemsLoaded(purchaseHistoryViews: ArrayList<PurchaseHistoryView>, refreshViewPos: Boolean) {
        with(purchaseHistoryAdapter) {
            // The list is replaced wholesale rather than merged, then redrawn.
            this.purchaseHistoryViews.clear()
            this.purchaseHistoryViews.addAll(purchaseHistoryViews)
            notifyDataSetChanged()
        }
        // The scroll listener is detached while the position is reset and restored
        binding?.recycler?.apply {
            // Detached so that the jumps below are not added to the offset stored for the current
            // page.
            clearOnScrollListeners()
            // Jumping to the top first makes scrollBy apply the stored offset from zero; a stored
            // 150 leaves the list 150 px down.
            scrollToPosition(0)
            if (refreshViewPos) {
                // Restore the saved scroll offset of the current page
                scrollBy(0, viewModel.pageScrollHistory[viewModel.pageIndex].second)
            }
        }
        binding?.recycler?.addOnScrollListener(PaginationScrollListener(this))
    }

    /**
     * A false flag clears the button's listener; a true flag installs one.
     */
    override fun onStateChanged(previousButton: Boolean, nextButton: Boolean) {
        binding?.controlBar?.apply {
            if (previousButton) {
                setBack(SafeClickListener.ShortDelayClickListener {
                    with(viewModel) {
                        // The page number is read when the button is tapped, not when it is set,
                        // and needs an entry at pageIndex - 1 (or pageIndex + 1 for forward).
                        loadPage(pageScrollHistory[pageIndex - 1].first, PageAction.BACK)
                    }
                })
            } else {
                setBack(null)
            }
            if (nextButton) {
                setForward(SafeClickListener.ShortDelayClickListener {
                    with(viewModel) {
                        loadPage(pageScrollHistory[pageIndex + 1].first, PageAction.NEXT)
                    }
                })
            } else {
                setForward(null)
            }
        }
    }

    override fun onError(error: Throwable) {
        // Errors arriving while the fragment has no activity are not shown.
        activity?.apply {
            ErrorDialogs.showError(this, error, childFragmentManager)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sends an empty result under this key on every dismissal.
        setFragmentResult("REQUEST_CARD_SET_SECURE_WINDOW_FLAG", bundleOf())
    }
}
