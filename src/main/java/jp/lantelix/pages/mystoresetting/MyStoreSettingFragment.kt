/*
 * Shows the my-store settings list in a recycler view and lets the user delete a store, add one,
 * or open a store's flyer. On view creation it points the view model's viewer back at this
 * fragment, binds the layout, builds the adapter around three click callbacks and starts loading.
 * The view model reports back through setMyStoreCities and showError. Delete and add clicks set
 * the view model's loading flag before launching their work in the view model's scope.
 */
package jp.lantelix.pages.mystoresetting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import jp.lantelix.databinding.RecyclerBindingBase
import app.model2.MyStore
import jp.lantelix.R
import kotlinx.coroutines.launch
import app.model.ItemPosition
import app.mystore.DeleteMyStoreLambda
import app.mystore.ErrorReporter
import app.mystore.FlyerFragment2
import app.mystore.LayoutFragment
import app.mystore.MyStoreCityView
import app.mystore.MyStoreLoadAction
import app.mystore.MyStoreSettingAdapter2
import app.mystore.MyStoreSettingViewModelFactory
import app.mystore.ShopListViewModel
import app.ui.ErrorDialogs
import app.ui.FragmentDialogFactory
import app.usecase.ItemSource
import app.usecase.ListSource
import app.usecase.LocalDataStore
import app.usecase.TokenSource
import java.lang.ref.WeakReference
import javax.inject.Inject

/** マイストア設定画面 */
class MyStoreSettingFragment : LayoutFragment(R.layout.page_my_store_setting), ErrorReporter {

    @Inject
    lateinit var brainForceTokenUseCase: TokenSource
    @Inject
    lateinit var myStoreSettingUseCase: ItemSource
    @Inject
    lateinit var myStoreUseCase: LocalDataStore
    @Inject
    lateinit var shopListUseCase: ListSource

    private var binding: RecyclerBindingBase? = null
    private lateinit var myStoreSettingAdapter: MyStoreSettingAdapter2

    /**
     * Built lazily on first access, which happens after injection has filled the four use cases
     * passed to the factory.
     */
    private val viewModel: ShopListViewModel by viewModels {
        MyStoreSettingViewModelFactory(
            this,
            WeakReference(this),
            brainForceTokenUseCase, myStoreSettingUseCase, myStoreUseCase, shopListUseCase
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A retained view model shows its results in this fragment, not in the one it was made for.
        viewModel.viewer = WeakReference(this)
        binding = RecyclerBindingBase.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            setState(this@MyStoreSettingFragment.viewModel)
        }
        // Must be created before loadShopData runs, because setMyStoreCities reads this lateinit
        // adapter.
        myStoreSettingAdapter = MyStoreSettingAdapter2(
            ::onClickDeleteMyStore, ::onClickAddMyStore, ::onClickViewFlyer
        )
        binding?.recyclerView?.apply {
            adapter = myStoreSettingAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding?.header?.apply {
            setHeaderTitle(getString(R.string.my_store_setting_title))
            setMenu(FragmentDialogFactory.createFragmentHost(requireActivity()))
            setMemo(FragmentDialogFactory.createShowDialogListener(requireActivity()))
        }
        // Results arrive later through setMyStoreCities or showError, not as a return value.
        viewModel.loadShopData()
    }

    /**
     * Replaces every row, then appends one trailing row with typeIndex EMPTY, so three cities give
     * four rows; the whole list is redrawn and scrolled back to the top.
     */
    override fun setMyStoreCities(myStoreCityViews: ArrayList<MyStoreCityView>) {
        myStoreSettingAdapter.myStoreCityViews.run {
            clear()
            addAll(myStoreCityViews)
            add(MyStoreCityView(typeIndex = ItemPosition.EMPTY))
        }
        myStoreSettingAdapter.notifyDataSetChanged()
        binding?.recyclerView?.scrollToPosition(0)
    }

    private fun onClickDeleteMyStore(storeCode: String) {
        // The flag is raised on the calling thread before the coroutine starts; the launched work
        // runs in the view model's scope, so it continues after this view is destroyed.
        viewModel.isLoading.value = true
        viewModel.viewModelScope.launch {
            DeleteMyStoreLambda(viewModel, storeCode)()
        }
    }

    private fun onClickAddMyStore(store: MyStore) {
        viewModel.isLoading.value = true
        viewModel.viewModelScope.launch {
            MyStoreLoadAction(viewModel, store).load()
        }
    }

    private fun onClickViewFlyer(storeName: String, delishKitchenId: String) {
        // Checking for the tag keeps repeated taps from stacking a second flyer dialog.
        if (null == childFragmentManager.findFragmentByTag(FlyerFragment2.TAG)) {
            // 未表示なら表示
            FlyerFragment2().apply {
                arguments = Bundle().apply {
                    putString("storeName", storeName)
                    putString("delishKitchenId", delishKitchenId)
                }
            }.show(childFragmentManager, FlyerFragment2.TAG)
        }
    }

    override fun showError(error: Throwable) {
        // A detached fragment has no activity, so the error is dropped rather than shown.
        val activity = activity ?: return
        ErrorDialogs.showError(activity, error, childFragmentManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; the ?. calls on binding then do nothing until the next
        // onViewCreated.
        binding = null
    }
}
