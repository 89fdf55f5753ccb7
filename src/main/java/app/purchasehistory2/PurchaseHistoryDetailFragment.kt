/*
 * Shows one purchase's details in a full-height bottom sheet that cannot be dragged. onCreate sets
 * the sheet theme, onCreateView stretches the layout to the screen height, and onViewCreated binds
 * the view and wires close, reload and back. It then copies the receipt keys from the arguments
 * into the view model and starts the first load. Results come back through showDetail and
 * showError, because the fragment registers itself as the view model's viewer. Every view update
 * goes through a nullable binding, so after onDestroyView those updates are dropped.
 */
package app.purchasehistory2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.lantelix.databinding.ListPageBindingBase
import app.handler.SafeClickListener
import jp.lantelix.R
import kotlinx.coroutines.launch
import app.emoney.history.ActionClickListener
import app.ui.ErrorDialogs
import app.ui.setOnSafeClickListener
import app.usecase.SearchQuery
import java.lang.ref.WeakReference

class PurchaseHistoryDetailFragment : BaseBottomSheetFragment(), PurchaseHistoryDetailContract {

    companion object {
        val TAG: String = PurchaseHistoryDetailFragment::class.java.simpleName
    }

    /**
     * Must be assigned before viewModel is first read, because the lazy factory reads it there;
     * otherwise a lateinit access error is thrown.
     */
    lateinit var purchaseHistoryDetailUseCase: SearchQuery

    /**
     * Only assigned in onViewCreated, so a showDetail call before that point would throw.
     */
    lateinit var productsAdapter: ProductViewAdapter

    /**
     * Null outside the view's lifetime; the safe calls on it turn late updates into no-ops.
     */
    private var binding: ListPageBindingBase? = null

    var onDismiss: (() -> Unit)? = null

    /**
     * Created lazily on first access in onViewCreated; the factory holds the fragment only weakly
     * as its viewer.
     */
    private val viewModel: ItemListViewModel by viewModels {
        PurchaseHistoryDetailViewModelFactory(
            this,
            WeakReference(this),
            purchaseHistoryDetailUseCase)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ボトムシート
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.apply {
                // 展開された画面にする
                state = BottomSheetBehavior.STATE_EXPANDED
                // 折りたたみ状態を飛ばす
                skipCollapsed = true
                // ドラッグはできない
                isDraggable = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ListPageBindingBase.bind(view)?.apply {
            this.lifecycleOwner = viewLifecycleOwner
            detailViewModel = viewModel
        }

        binding?.header?.apply {
            headerTitle = getString(R.string.purchase_history_detail_title)
            setClose(ActionClickListener(this@PurchaseHistoryDetailFragment, 2))
        }

        binding?.childBinding?.apply {

            button?.setOnSafeClickListener {
                dismiss()
            }
        }

        productsAdapter = ProductViewAdapter()
        binding?.childBinding?.recyclerView?.apply {
            adapter = productsAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding?.controlBar?.apply {
            // 更新ボタン：詳細を再取得する
            setReload(SafeClickListener.ShortDelayClickListener {
                // Set before the launch so the loading state shows at once, before the coroutine
                // runs.
                viewModel.loading.value = true
                viewModel.viewModelScope.launch { LoadDetailCoroutine(viewModel)() }
            })
            setBack(SafeClickListener.ShortDelayClickListener { dismiss() })
        }

        // 店舗コード。パラメータから取得
        viewModel.storeCode = arguments?.getString("KEY_STORE_CODE") ?: ""

        // 商品詳細取得用のパラメーター。パラメータから取得
        viewModel.posNo = arguments?.getString("KEY_POS_NO") ?: ""
        viewModel.date = arguments?.getString("KEY_DATE") ?: ""
        viewModel.receiptNo = arguments?.getString("KEY_RECEIPT_NO") ?: ""

        // A retained view model shows its results in this fragment, not in the one it was made for.
        viewModel.viewer = WeakReference(this)
        // Runs on every view creation, so a recreated view fetches the details again.
        viewModel.loading.value = true
        viewModel.viewModelScope.launch { LoadDetailCoroutine(viewModel)() }
    }

    override fun showDetail(purchaseHistoryDetailView: PurchaseHistoryDetailView) {
        binding?.listViewModel = purchaseHistoryDetailView
        val productViews: List<ProductView> = purchaseHistoryDetailView.productList
        // Replaces the whole list in place: clear and then addAll, never a merge.
        productsAdapter.productViews.apply {
            clear()
            addAll(productViews)
        }
        // There is no diffing, so every row is redrawn.
        productsAdapter.notifyDataSetChanged()
    }

    override fun showError(error: Throwable) {
        // When the fragment is detached, activity is null and the error is dropped silently.
        activity?.let {
            ErrorDialogs.showError(
                activity = it,
                error = error,
                fragmentManager = childFragmentManager,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ボトムシート用のテーマスタイルを設定
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.purchase_history_detail, container, false)
        val layout = view.findViewById<LinearLayoutCompat>(R.id.layout_purchase_history_detail)
        // The minimum height equals the screen height in pixels, so even a short product list
        // fills the expanded sheet.
        layout.minimumHeight = resources.displayMetrics.heightPixels
        return view
    }

    override fun onDestroyView() {
        // 1. バインディングを破棄
        binding = null
        // 2. スーパークラスの処理を実行
        super.onDestroyView()
    }
}
