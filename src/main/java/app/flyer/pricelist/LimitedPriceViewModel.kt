/*
 * Holds the state of the limited-price screen: fetched items, the store list with its selected
 * index, the category code and the search keyword. loadLimitedPrices runs FetchItemsJob in
 * viewModelScope, with loadingState true until the job returns; updateItemList turns items and
 * keySearch into display rows and hands them to the view through a weak reference.
 */
package app.flyer.pricelist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model2.MyStore
import app.usecase.ListingQuery
import app.usecase.LocalDataStore
import app.usecase.ActionSender
import app.usecase.RecordStore
import app.model.ItemPosition
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class LimitedPriceViewModel(
    savedStateHandle: SavedStateHandle,
   var viewerRef: WeakReference<LimitedPriceView>,
   val flyerLimitedPriceUseCase: ListingQuery,
   val myStoreUseCase: LocalDataStore,
   val memoUseCase: ActionSender,
   val memoFolderUseCase: RecordStore,
) : ViewModel() {
    var selectedStoreIndex = 0
    val loadingState = MutableLiveData<Boolean>()
    val items: ArrayList<FlyerLimitedPriceListItem> = arrayListOf()
    var storeList: List<MyStore> = arrayListOf()
    var categoryCode =  ""
    var keySearch = ""
    fun updateItemList(){
        items.filter {
            // Matching is a case-sensitive substring test on product or manufacturer name; an
            // empty keyword keeps every item.
            keySearch.isEmpty() || it.productName.contains(keySearch) || it.manufacturerName.contains(keySearch)
        }.let{
            val viewList = arrayListOf(
                FlyerLimitedPriceListItem(
                    typeIndex = ItemPosition.HEADER,
                    storeName = if(storeList.isEmpty()) "" else storeList[selectedStoreIndex].storeName
                ))
            // With no matches the rows are the header, then one EMPTY row; otherwise the matches
            // are appended inside the else branch before FOOTER is built, giving header, items,
            // footer.
            viewList.add(
                if (it.isEmpty()) {
                    FlyerLimitedPriceListItem(
                        typeIndex = ItemPosition.EMPTY
                    )
                } else {
                    viewList.addAll(it)
                    FlyerLimitedPriceListItem(
                        typeIndex = ItemPosition.FOOTER
                    )
                }
            )
            viewerRef.get()?.submitLimitedPriceViews(viewList)
        }
    }

    fun loadLimitedPrices(){
        loadingState.value =true
        viewModelScope.launch {
            FetchItemsJob(this@LimitedPriceViewModel).run()
            loadingState.value =false
        }
    }

}
