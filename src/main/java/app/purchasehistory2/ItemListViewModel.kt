package app.purchasehistory2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.SearchQuery
import java.lang.ref.WeakReference

/**
 * View model of the receipt sheet: the four keys of the receipt and the loading flag.
 */
class ItemListViewModel(
    savedStateHandle: SavedStateHandle,
    var viewer: WeakReference<PurchaseHistoryDetailContract>,
    val purchaseHistoryDetailUseCase: SearchQuery
) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    var storeCode = ""
    var posNo = ""
    var date = ""
    var receiptNo = ""
}
