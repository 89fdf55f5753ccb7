/*
 * Handles a tap on the store selector: with no registered stores it navigates to the store setting
 * screen, otherwise it opens the store selection dialog.
 */
package app.flyer.pricelist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import jp.lantelix.pages.flyer.flyerlist.SelectMyStoreFragment
import jp.lantelix.pages.flyer.limitedprice.LimitedPriceFragment
import jp.lantelix.R

class StoreClickHandler(
    private val receiver: LimitedPriceFragment
) : ()->Unit {
    override fun invoke() {
        if(receiver.viewModel.storeList.isEmpty()){
            // If the fragment is detached, activity is null and nothing happens.
            receiver.activity?.let{
                Navigation.findNavController(it, R.id.entrypoint_nav_host)
                    .navigate(ActionOnlyNavDirections(R.id.action_global_my_store_setting))
            }
        }else {
            if (receiver.childFragmentManager.findFragmentByTag(SelectMyStoreFragment.TAG) == null) {
                // The dialog receives the fragment with its requestCode, the full store list and
                // selectedStoreIndex.
                SelectMyStoreFragment.Factory.newInstance(
                    receiver,
                    receiver.requestCode,
                    receiver.viewModel.storeList,
                    receiver.viewModel.selectedStoreIndex,
                    "FROM_LIMITED_PRICE"
                ).show(
                    receiver.parentFragmentManager,
                    SelectMyStoreFragment.TAG
                )
            }
        }
    }
}
