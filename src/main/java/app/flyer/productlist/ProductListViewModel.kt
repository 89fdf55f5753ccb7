/*
 * Holds the product list state for the selected store and builds display rows from it.
 * loadProducts queries products for the selected store code and region code, and replaces items
 * with the results. It then calls rebuildItems, which filters by keyword and wraps the rows with a
 * header and either a footer or an empty marker. Results and errors reach the UI through the
 * weakly referenced viewer. The loading flag tracks each request.
 */
package app.flyer.productlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.error.HttpServerException
import app.model.ItemPosition
import app.model2.MyStore
import app.usecase.ActionSender
import app.usecase.HistoryQuery
import app.usecase.LocalDataStore
import app.usecase.RecordStore
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class ProductListViewModel(
    savedStateHandle: SavedStateHandle,
    viewer: WeakReference<LoadCallback>,
    private val flyerProductsUseCase: HistoryQuery,
    val myStoreUseCase: LocalDataStore,
    val memoUseCase: ActionSender,
    val memoFolderUseCase: RecordStore,
) : ViewModel() {
    /**
     * Held weakly, so results and errors are silently dropped once the viewer has been collected.
     */
    var viewerRef = viewer

    /**
     * Index into stores; it is read only when stores is non-empty.
     */
    @JvmField
    var selectedIndex = 0
    val loading = MutableLiveData<Boolean>()
    /**
     * Raw product rows without header, footer or empty marker; rebuildItems derives the display
     * list from this each time.
     */
    @JvmField
    val items = ArrayList<FlyerProductListItem>()
    var stores: List<MyStore> = ArrayList()
    @JvmField
    var regionCode = ""
    @JvmField
    var keyword = ""

    fun rebuildItems() {
        var data: List<FlyerProductListItem> = items
        // Matching is a case-sensitive substring test on product or manufacturer name. For
        // example, 3 items with 1 match gives header, that item, then footer.
        if (keyword.isNotEmpty()) {
            data = data.filter { it.productName.contains(keyword) || it.manufacturerName.contains(keyword) }
        }
        val results = ArrayList<FlyerProductListItem>()
        val storeName = if (stores.isEmpty()) "" else stores[selectedIndex].storeName
        results.add(FlyerProductListItem(typeIndex = ItemPosition.HEADER, storeName = storeName))
        // When nothing matches, the result is just a header plus one EMPTY row, with no footer.
        if (data.isEmpty()) {
            results.add(FlyerProductListItem(typeIndex = ItemPosition.EMPTY))
        } else {
            results.addAll(data)
            results.add(FlyerProductListItem(typeIndex = ItemPosition.FOOTER))
        }
        viewerRef.get()?.onItemsLoaded(results)
    }

    fun loadProducts() {
        // Set before launching so the UI shows loading as soon as the request starts.
        loading.value = true
        viewModelScope.launch {
            runCatching {
                // Falls back to a fixed store code when no store is registered
                val storeCode = if (stores.isEmpty()) "0054" else stores[selectedIndex].storeCode
                flyerProductsUseCase.queryHistory(1, 1000, storeCode, regionCode)
            }.onSuccess { products ->
                items.clear()
                items.addAll(products.map {
                    FlyerProductListItem(
                        it.storeCode, it.productCode, it.productName, it.janCode, it.categoryCode, it.standard,
                        it.manufacturerName, it.limitedComment1, it.limitedComment2, it.productImageUrl,
                        it.productSmallImageUrl, it.startDate, it.endDate, it.price, it.taxPrice,
                        it.shelfAllocation, it.taxType, it.taxRate,
                    )
                })
                rebuildItems()
                loading.value = false
            }.onFailure { e ->
                // A 200 response with result code 0010 is shown as an empty list instead of an error
                if (e is HttpServerException && e.statusCode == 200 && e.detailCode == "0010") {
                    // Clearing prevents the previous store's products from remaining on screen for
                    // this response.
                    items.clear()
                    rebuildItems()
                } else {
                    viewerRef.get()?.onError(e)
                }
                // Reset on both failure branches as well as on success, so the loading state ends
                // after any outcome.
                loading.value = false
            }
        }
    }
}
