/*
 * Shows bonus point items in a two-span grid with a search field and a category button. The data
 * comes from a MemoListViewModel that the viewModels delegate builds lazily from four injected use
 * cases and this fragment. The fragment implements the BonusPointView callbacks
 * (updateBonusPoints, showError, showMemoResult) and hands itself to the view model as a weak
 * reference, once through the factory and again on every view creation. onViewCreated sets up the
 * adapter, grid, binding and listeners, then starts a store load in the view model scope. A result
 * for myStoreRequestCode stores the chosen index and refreshes.
 */
package jp.lantelix.pages.flyer.bonuspoint

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.memo.main.BaseBonusPointFragment
import bonus.BonusPointClickHandler
import app.memo.main.BonusPointDiffCallback
import app.memo.main.BonusPointListAdapter
import app.memo.main.BonusPointView
import app.memo.main.BonusPointViewModelFactory
import app.memo.main.FlyerBonusPointListItem
import bonus.MemoClickHandler
import app.memo.main.MemoListViewModel
import app.memo.main.MyStoreLoader
import bonus.SearchEditorActionListener
import bonus.SearchTextWatcher
import bonus.SelectCategoryClickListener
import jp.lantelix.databinding.RecyclerBinding
import app.flyer.productlist.GridSpacingDecoration
import java.lang.ref.WeakReference
import javax.inject.Inject
import jp.lantelix.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.EditTextWatcherBinder
import app.ui.setOnSafeClickListener
import app.ui.showError
import app.usecase.ActionSender
import app.usecase.EntryQuery
import app.usecase.LocalDataStore
import app.usecase.RecordStore

class BonusPointFragment :
    BaseBonusPointFragment(R.layout.page_flyer_bonus_point),
    BonusPointView {

    /**
     * The adapter's backing list is updated in place. The diff must be computed before the list is
     * cleared, because the callback reads the old contents. It is dispatched only after the new
     * items are in place, so the adapter's change notifications match the data it then holds.
     */
    override fun updateBonusPoints(bonusPointViews: ArrayList<FlyerBonusPointListItem>) {
        val oldList: MutableList<FlyerBonusPointListItem> = bonusPointAdapter.bonusPointViews
        val diff: DiffUtil.DiffResult = DiffUtil.calculateDiff(BonusPointDiffCallback(
                oldList,
                bonusPointViews,
            ))
        oldList.apply {
            clear()
            addAll(bonusPointViews)
        }
        diff.dispatchUpdatesTo(bonusPointAdapter)
    }

    /**
     * These use cases are read only when viewModel is first accessed, so injection must be
     * complete before that first access.
     */
    @Inject
    lateinit var bonusPointUseCase: EntryQuery

    @Inject
    lateinit var myStoreUseCase: LocalDataStore

    @Inject
    lateinit var memoUseCase: ActionSender

    @Inject
    lateinit var memoFolderUseCase: RecordStore

    private var binding: RecyclerBinding? = null
    private lateinit var bonusPointAdapter: BonusPointListAdapter

    val viewModel: MemoListViewModel by viewModels {
        BonusPointViewModelFactory(
            this,
            WeakReference(this),
            bonusPointUseCase,
            myStoreUseCase,
            memoUseCase,
            memoFolderUseCase,
        )
    }

    val myStoreRequestCode: Int = 1

    // MY_STORE の結果を受け取って再読み込みする
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == myStoreRequestCode) {
            // A null intent returns without refreshing, and an intent without the extra selects
            // index 0; resultCode is not consulted on this path.
            val index: Int = data?.getIntExtra("MY_STORE", 0) ?: return

            viewModel.selectedIndex = index

            viewModel.refresh()
        }
        else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A retained view model shows its results in this fragment, not in the one it was made for.
        viewModel.viewer = WeakReference(this)

        binding = RecyclerBinding.bind(view)
        bonusPointAdapter = BonusPointListAdapter(
            BonusPointClickHandler(this),
            MemoClickHandler(this),
        )
        val longSpec = 2
        // The grid has two spans. The adapter's lookup below decides each item's span size.
        val glm = GridLayoutManager(
            context,
            longSpec,
        )
        val dimensionNum = R.dimen.app_space_8
        // Converted to whole pixels for the current screen density and passed to
        // GridSpacingDecoration as the gap between cells.
        val space: Int = resources.getDimensionPixelSize(dimensionNum)
        val spanLookup: GridLayoutManager.SpanSizeLookup = bonusPointAdapter.getSpanSizeLookup()
        glm.spanSizeLookup = spanLookup

        binding?.apply {
            // Tying the layout to the view lifecycle makes observed data stop updating it once the
            // view is destroyed; the view model is then exposed to the layout as its variable.
            setLifecycleOwner(viewLifecycleOwner)
            viewModel = this@BonusPointFragment.viewModel
            bonusPointList.apply {
                adapter = bonusPointAdapter
                layoutManager = glm
                addItemDecoration(GridSpacingDecoration(space))
            }
        }

        binding?.let { binding ->
            binding.flyerSearchBinding.apply {
                // The category listener is wrapped by the safe-click helper; both search listeners
                // below receive the binding as well as the fragment.
                selectCategoryButton.setOnSafeClickListener(SelectCategoryClickListener(this@BonusPointFragment))

                searchEditText
                    .apply {
                        SearchEditorActionListener(
                            this@BonusPointFragment,
                            binding,
                        ).also { listener -> setOnEditorActionListener(listener) }
                    }
                    .also { editText -> EditTextWatcherBinder.bind(
                        editText,
                        SearchTextWatcher(
                            this@BonusPointFragment,
                            binding,
                        )
                    ) }
            }
        }

        // ViewModel のスコープで読み込みを開始する
        val scope: CoroutineScope = viewModel.viewModelScope
        // The load runs in the view model's scope, so it outlives this view and is cancelled only
        // when the view model is cleared; each new view creation starts another load.
        scope.launch { MyStoreLoader(viewModel).load() }
    }

    override fun showError(error: Throwable) {
        // activity is null once the fragment is detached, and in that case the error is dropped
        // without being shown.
        activity?.showError(
            error,
            childFragmentManager,
        )
    }

    override fun showMemoResult(alreadyRegistered: Boolean) {
        val stringNum: Int = if (alreadyRegistered) {
            R.string.memo_already_registered
        } else {
            R.string.memo_register_complete
        }
        Toast.makeText(
            context,
            getString(stringNum),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onDestroyView() {
        // Clearing the binding before super releases references to the destroyed view hierarchy
        // while the fragment instance itself may stay alive, for example on the back stack.
        binding = null

        super.onDestroyView()
    }
}
