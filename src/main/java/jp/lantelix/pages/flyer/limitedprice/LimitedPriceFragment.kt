/*
 * Shows limited-price flyer items in a two-column grid, with a search field and a category button
 * in its header. The fragment implements LimitedPriceView and is handed to the view model as a
 * weak reference, refreshed on every onViewCreated, so the view model can reach whichever view
 * currently exists. The overrides below take the new item list, errors and memo outcomes. A fetch
 * starts in the view model's scope each time the view is created, and a store-selection result
 * reloads the prices for the chosen store index.
 */
package jp.lantelix.pages.flyer.limitedprice

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.lantelix.R
import jp.lantelix.databinding.PageFlyerLimitedPriceBinding
import kotlinx.coroutines.launch
import app.flyer.pricelist.BindingFragment
import app.flyer.pricelist.FetchListJob
import app.flyer.pricelist.FlyerAdapter
import app.flyer.pricelist.FlyerDiffCallback
import app.flyer.pricelist.FlyerLimitedPriceListItem
import app.flyer.pricelist.KeywordChangeHandler
import app.flyer.pricelist.LimitedPriceView
import app.flyer.pricelist.LimitedPriceViewModel
import app.flyer.pricelist.LimitedPriceViewModelFactory
import app.flyer.pricelist.MemoAddHandler
import app.flyer.pricelist.ProductListDialogOpener
import app.flyer.pricelist.SearchEditorActionListener
import app.flyer.pricelist.StoreClickHandler
import app.flyer.productlist.GridSpacingDecoration
import app.ui.EditTextWatcherBinder
import app.ui.ErrorDialogs
import app.ui.setOnSafeClickListener
import app.usecase.ActionSender
import app.usecase.ListingQuery
import app.usecase.LocalDataStore
import app.usecase.RecordStore
import java.lang.ref.WeakReference

@AndroidEntryPoint
class LimitedPriceFragment : BindingFragment(R.layout.page_flyer_limited_price), LimitedPriceView {
  var binding: PageFlyerLimitedPriceBinding? = null

  @Inject
  lateinit var flyerLimitedPriceUseCase: ListingQuery

  @Inject
  lateinit var myStoreUseCase: LocalDataStore

  @Inject
  lateinit var memoUseCase: ActionSender

  @Inject
  lateinit var memoFolderUseCase: RecordStore

  internal lateinit var flyerLimitedPriceAdapter: FlyerAdapter

  /**
   * The view model is built lazily from the injected use cases on first access.
   */
  val viewModel: LimitedPriceViewModel by viewModels {
    LimitedPriceViewModelFactory(this, WeakReference(this), flyerLimitedPriceUseCase, myStoreUseCase, memoUseCase, memoFolderUseCase)
  }

  companion object {
    const val REQUEST_CODE_DEFAULT = 0
  }
  /**
   * Evaluates to 1; only results carrying this request code are read as a store selection.
   */
  val requestCode = REQUEST_CODE_DEFAULT + 1

  // Receives the store picked in the store selection dialog
  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    var selectedStoreIndex: Int?
    if (requestCode == this.requestCode) {
      // getIntExtra falls back to 0 when the extra is missing, so the value is null only when the
      // intent itself is null.
      selectedStoreIndex = intent?.getIntExtra("MY_STORE", 0)
      if (selectedStoreIndex !== null) {
        viewModel.selectedStoreIndex = selectedStoreIndex
        viewModel.loadLimitedPrices()
      }
    } else {
      super.onActivityResult(requestCode, resultCode, intent)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A retained view model shows its results in this fragment, not in the one it was made for.
    viewModel.viewerRef = WeakReference(this)

    binding = PageFlyerLimitedPriceBinding.bind(view)

    flyerLimitedPriceAdapter = FlyerAdapter(StoreClickHandler(this), MemoAddHandler(this))
    // A span of 2 gives two columns. Item span sizes come from the adapter's lookup.
    val span = 2
    val layoutManager = GridLayoutManager(context, span)
    val spacing =
      resources.getDimensionPixelSize(R.dimen.app_space_8)

    with(layoutManager) {
      spanSizeLookup =
        flyerLimitedPriceAdapter.lazyAdapterItem.value
    }

    binding?.apply {
      // Lets the layout's data-binding expressions observe LiveData for as long as the view
      // exists, rather than for the fragment's lifetime.
      lifecycleOwner = viewLifecycleOwner
      viewModel = this@LimitedPriceFragment.viewModel
      recyclerView.apply {
        adapter = flyerLimitedPriceAdapter
        // The this qualifier picks the RecyclerView property, because the local val layoutManager
        // shadows it and cannot be reassigned.
        this.layoutManager = layoutManager
        addItemDecoration(GridSpacingDecoration(spacing))
      }
    }

    binding?.let { binding ->
      binding.headerBinding.apply {
        selectCategoryButton.setOnSafeClickListener(ProductListDialogOpener(this@LimitedPriceFragment))

        searchEditText.apply {
          setOnEditorActionListener(
            SearchEditorActionListener(this@LimitedPriceFragment, binding)
          )
          EditTextWatcherBinder.bind(
            this,
            KeywordChangeHandler(this@LimitedPriceFragment, binding)
          )
        }
      }
    }

    // The fetch runs in the view model's scope, so it is not cancelled when the view is destroyed.
    viewModel.viewModelScope.launch {
      FetchListJob(viewModel).run()
    }
  }

  override fun submitLimitedPriceViews(limitedPriceViews: ArrayList<FlyerLimitedPriceListItem>) {
    with(flyerLimitedPriceAdapter) {
      // The diff is computed against the adapter's current list before that list is cleared and
      // refilled; reversing the order would diff against an empty list.
      val diffResult =
        DiffUtil.calculateDiff(FlyerDiffCallback(this.limitedPriceViews, limitedPriceViews))
      this.limitedPriceViews.clear()
      this.limitedPriceViews.addAll(limitedPriceViews)
      diffResult.dispatchUpdatesTo(this)
    }
  }

  override fun showError(error: Throwable) {
    // No dialog is shown when the fragment is not attached to an activity.
    activity?.let { ErrorDialogs.showError(it, error, childFragmentManager) }
  }

  override fun onMemoRegistered(already: Boolean) {
    // For example, already = true shows the already-registered message, and false shows the
    // completion message.
    val resId = when (already) {
      true -> R.string.memo_already_registered
      else -> R.string.memo_register_complete
    }
    Toast.makeText(context, getString(resId), Toast.LENGTH_LONG).show()
  }

  override fun onDestroyView() {
    binding = null
    super.onDestroyView()
  }
}
