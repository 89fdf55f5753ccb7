/*
 * Shows a bottom sheet listing the user's stores and reports which one is picked.
 * Factory.newInstance builds it with the preselected position and source screen in its arguments,
 * the caller as target fragment, and the store list in a plain field. onViewCreated builds the
 * adapter from those values and fills it from the list. A tap saves the store code through the
 * view model in the activity's scope, sends the tapped position back to the target fragment under
 * "MY_STORE", and dismisses the sheet.
 */
package jp.lantelix.pages.flyer.flyerlist

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.card.viewmodel.FragmentActionClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.lantelix.R
import jp.lantelix.databinding.FlyerListSelectMystoreBinding
import kotlinx.coroutines.launch
import app.model2.MyStore
import app.mystore.select.HiltBottomSheet
import app.mystore.select.MystoreUseCaseViewModel
import app.mystore.select.MystoreUseCaseViewModelFactory
import app.mystore.select.StoreSelectAdapter
import app.mystore.select.setSelectedStore
import app.usecase.LocalDataStore

@AndroidEntryPoint
class SelectMyStoreFragment : HiltBottomSheet() {

  @Inject
  lateinit var myStoreUseCase: LocalDataStore

  /**
   * The delegate is lazy, so the factory reads myStoreUseCase only on first access, after Hilt has
   * injected it.
   */
  private val viewModel: MystoreUseCaseViewModel by viewModels {
    MystoreUseCaseViewModelFactory(this, myStoreUseCase)
  }

  /**
   * Holds the view binding only while the view exists; onDestroyView clears it, which is why every
   * use goes through a null-safe call.
   */
  private var binding: FlyerListSelectMystoreBinding? = null

  lateinit var selectMyStoreAdapter: StoreSelectAdapter

  /**
   * Set by Factory.newInstance and not kept in the arguments, so a recreated fragment has it null
   * and shows an empty list.
   */
  var myStores: List<MyStore>? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.flyer_list_select_mystore, container, false)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Opens fully expanded and cannot be dragged
    return BottomSheetDialog(requireContext(), theme).apply {
      behavior.apply {
        state = BottomSheetBehavior.STATE_EXPANDED
        skipCollapsed = true
        isDraggable = false
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding = FlyerListSelectMystoreBinding.bind(view)
    // The selected index is the "MY_STORE" argument: 0 if the key is missing, and null only when
    // there are no arguments at all.
    selectMyStoreAdapter = StoreSelectAdapter(
      onClick = this::onClickItem,
      selectedIndex = arguments?.getInt("MY_STORE"),
      source = arguments?.getString("FROM_SCREEN")
    )
    binding?.recyclerviewSelectMystore?.adapter = selectMyStoreAdapter

    binding?.headerSelectPayment?.setHeaderTitle(getString(R.string.flyer_list_select_mystore))
    binding?.headerSelectPayment?.setClose(FragmentActionClickListener(this,1))


    // Copies the whole list into the adapter and redraws every row.
    myStores?.let {
      selectMyStoreAdapter.items.clear()
      selectMyStoreAdapter.items.addAll(it)
      selectMyStoreAdapter.notifyDataSetChanged()
    }

  }

  override fun onDestroyView() {
    binding = null
    super.onDestroyView()
  }

  // Saves the chosen store and returns its position to the target fragment
  private fun onClickItem(position: Int) {
    // The position indexes myStores directly. The save runs in the activity's scope, which outlives
    // this sheet, and is not awaited, so the result is sent and the sheet dismissed at once.
    myStores?.let {
      // A position past the end of myStores throws here.
      val storeCode = it[position].storeCode
      requireActivity().lifecycleScope.launch {
        setSelectedStore(viewModel, storeCode)
      }
    }

    val intent = Intent()
    // Nothing is delivered when no target fragment was set; otherwise the target gets RESULT_OK
    // with the tapped position.
    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent.putExtra("MY_STORE", position))

    dismiss()
  }

  companion object {
    val TAG = SelectMyStoreFragment::class.java.simpleName
  }

  object Factory {
      /**
       * requestCode comes back as the target request code, so the caller can tell this result
       * apart from its other results.
       */
      fun newInstance(fragment: Fragment, requestCode: Int, myStores: List<MyStore>, selectedPosition: Int, fromScreen: String): SelectMyStoreFragment {
        val fragment2 = SelectMyStoreFragment()
        val bundle = Bundle()
        bundle.putInt("MY_STORE", selectedPosition)
        bundle.putString("FROM_SCREEN", fromScreen)
        fragment2.arguments = bundle
        fragment2.setTargetFragment(fragment, requestCode)
        fragment2.myStores = myStores
        return fragment2
      }
  }
}
