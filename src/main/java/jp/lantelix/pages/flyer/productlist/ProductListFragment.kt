/*
 * Shows a searchable two-column grid of flyer products, driven by a view model that calls back
 * into this fragment through LoadCallback. User actions go to the view model: the store picker,
 * the category picker, typed keywords and the add-memo action. The view model then reports through
 * onItemsLoaded, onError and onLoadingChanged. The store picker's choice comes back through
 * onActivityResult, keyed by myStoreRequestCode. The binding lives only between onViewCreated and
 * onDestroyView.
 */
package jp.lantelix.pages.flyer.productlist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import jp.lantelix.databinding.ProductListBinding
import javax.inject.Inject
import jp.lantelix.R
import jp.lantelix.pages.flyer.flyerlist.SelectMyStoreFragment
import app.flyer.productlist.BaseProductListFragment
import app.flyer.productlist.FlyerProductAdapter
import app.flyer.productlist.FlyerProductListViewModelFactory
import app.flyer.productlist.GridSpacingDecoration
import app.flyer.productlist.FlyerProductListItem
import app.flyer.productlist.KeyboardHideListener
import app.flyer.productlist.LoadCallback
import app.flyer.productlist.LoadFlyerByStoreCoroutine
import app.flyer.productlist.LoadMyStoreJob
import app.flyer.productlist.ProductDiffCallback
import app.flyer.productlist.ProductListViewModel
import app.ui.ErrorDialogs
import app.ui.setOnSafeClickListener
import app.usecase.ActionSender
import app.usecase.HistoryQuery
import app.usecase.LocalDataStore
import app.usecase.RecordStore
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class ProductListFragment : BaseProductListFragment(R.layout.page_flyer_product_list), LoadCallback {

    @Inject
    lateinit var flyerProductsUseCase: HistoryQuery

    @Inject
    lateinit var myStoreUseCase: LocalDataStore

    @Inject
    lateinit var memoUseCase: ActionSender

    @Inject
    lateinit var memoFolderUseCase: RecordStore
    
    private lateinit var flyerProductsAdapter: FlyerProductAdapter

    /**
     * The factory runs lazily on first access and reads the injected use cases, so viewModel must
     * not be touched before injection has filled those lateinit fields.
     */
    private val viewModel: ProductListViewModel by viewModels {
        FlyerProductListViewModelFactory(this@ProductListFragment, WeakReference(this@ProductListFragment), flyerProductsUseCase, myStoreUseCase, memoUseCase, memoFolderUseCase)
    }

    private var binding: ProductListBinding? = null
    /**
     * Request code that onActivityResult matches to recognise the store picker's result.
     */
    private val myStoreRequestCode = 1

    override fun onItemsLoaded(flyerProductViews: ArrayList<FlyerProductListItem>) {
        val items = flyerProductsAdapter.items
        // DiffUtilでリスト表示を最適化
        val diffCallback = ProductDiffCallback(items, flyerProductViews)
        // The diff is computed before items is cleared, so it compares the adapter's old content
        // with the new list. The updates are dispatched only after the list has been swapped.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(flyerProductViews)
        diffResult.dispatchUpdatesTo(flyerProductsAdapter)
        binding?.apply {
            // Posting puts the scroll on the view's message queue after the dispatched updates, so
            // the grid returns to the top of the new results.
            recyclerView.post { recyclerView.scrollToPosition(0) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == myStoreRequestCode) {
            // If the result has no Intent, nothing happens. A missing "MY_STORE" extra gives index
            // 0, which is then used as the selected store.
            data?.getIntExtra("MY_STORE", 0)?.let { indexNumber ->
                viewModel.apply {
                    selectedIndex = indexNumber
                    loadProducts()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A retained view model shows its results in this fragment, not in the one it was made for.
        viewModel.viewerRef = WeakReference(this)

        binding = ProductListBinding.bind(view).also { b ->
            
            flyerProductsAdapter = FlyerProductAdapter(
                onClickSelectStore = {
                    if (viewModel.stores.isEmpty()) {
                        // With no stores known, the click opens the store setting screen through
                        // the activity's nav host instead of showing an empty picker.
                        activity?.let {  fragmentActivity ->
                            Navigation.findNavController(
                                fragmentActivity,
                                R.id.entrypoint_nav_host
                            ).let { nav ->
                                nav.navigate(ActionOnlyNavDirections(R.id.action_global_my_store_setting))
                            }
                        }
                    } else {
                        val tag = SelectMyStoreFragment.TAG
                        // The elvis skips showing a new picker when one with the tag already
                        // exists. This fragment and myStoreRequestCode are passed so the choice
                        // can come back to onActivityResult.
                        childFragmentManager.findFragmentByTag(tag) ?: SelectMyStoreFragment.Factory.newInstance(
                            this,
                            myStoreRequestCode,
                            viewModel.stores,
                            viewModel.selectedIndex,
                            "TYPE_FROM_PRODUCTS"
                        ).show(parentFragmentManager, tag)
                    }
                },
                onClickAddMemo = { normalizedKeyword: String ->
                    viewModel.viewModelScope.launch { LoadFlyerByStoreCoroutine(viewModel, normalizedKeyword).load() }
                }
            )

            val layoutManager = GridLayoutManager(context, 2).apply {
                // The adapter supplies each item's span size, so some rows can take both columns.
                spanSizeLookup = flyerProductsAdapter.itemAdapterFactory.value
            }
            b.apply {
                // Using viewLifecycleOwner makes the LiveData bindings stop when the view is
                // destroyed, even though the fragment lives on.
                lifecycleOwner = viewLifecycleOwner
                // ビューモデルに実装された更新ライフサイクル(ライブデータ)をレイアウトに更新させる
                setViewModel(this@ProductListFragment.viewModel)
                // リストの作成
                recyclerView.apply {
                    adapter = flyerProductsAdapter
                    this.layoutManager = layoutManager
                    GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.app_space_8)).let {
                        addItemDecoration(it)
                    }
                }
                flyerSearchView.apply {
                    // 商品のカテゴリー変更
                    selectCategoryButton.setOnSafeClickListener {
                        // The picked category value replaces regionCode, and the products are
                        // reloaded for it.
                        childFragmentManager.findFragmentByTag(SelectCategoryFragment.TAG) ?: SelectCategoryFragment.Factory.newInstance(
                            viewModel.regionCode,
                            "TYPE_FROM_PRODUCTS",
                            { selectedNormalizedKeyword ->
                                viewModel.apply {
                                    regionCode = selectedNormalizedKeyword
                                    loadProducts()
                                }
                            },
                        ).let { selectCategoryFragment ->
                            selectCategoryFragment.show(parentFragmentManager, SelectCategoryFragment.TAG)
                        }
                    }
                    // 値入力に応じてリストをレイアウトする
                    searchEditText.apply {
                        setOnEditorActionListener(KeyboardHideListener(this@ProductListFragment, b))
                    }.doAfterTextChanged {
                        with(viewModel) {
                            keyword = flyerSearchView.searchEditText.text.toString()
                            rebuildItems()
                        }
                    }
                }
            }
        }

        // 自分のお店情報
        viewModel.viewModelScope.launch { LoadMyStoreJob(viewModel).run() }
    }

    override fun onError(error: Throwable) {
        // Errors that arrive while the fragment has no activity are dropped.
        activity?.let {
            ErrorDialogs.showError(it, error, childFragmentManager)
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // A long toast is shown on each change, and isLoading picks which of the two messages
        // appears.
        Toast.makeText(context, getString(if (isLoading) R.string.memo_already_registered else R.string.memo_register_complete), Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the fragment holds no view references after the
        // view is gone. The binding?. calls elsewhere then do nothing.
        this.binding = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
