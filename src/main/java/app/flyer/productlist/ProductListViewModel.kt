package app.flyer.productlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.exception.ApiException
import app.model.ItemPosition
import app.model2.MyStore
import app.usecase.FlyerProductsUseCase
import app.usecase.MemoFolderUseCase
import app.usecase.MemoUseCase
import app.usecase.MyStoreUseCase
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class ProductListViewModel(
    savedStateHandle: SavedStateHandle,
    viewer: WeakReference<Callbacks>,
    private val flyerProductsUseCase: FlyerProductsUseCase,
    val myStoreUseCase: MyStoreUseCase,
    val memoUseCase: MemoUseCase,
    val memoFolderUseCase: MemoFolderUseCase,
) : ViewModel() {
    val viewerRef = viewer

    @JvmField
    var selectedIndex = 0
    @JvmField
    val loading = MutableLiveData<Boolean>()
    @JvmField
    val items = ArrayList<ProductListItem>()
    var stores: List<MyStore> = ArrayList()
    @JvmField
    var regionCode = ""
    @JvmField
    var keyword = ""

    fun rebuildItems() {
        var data: List<ProductListItem> = items
        if (keyword.isNotEmpty()) {
            // Case-sensitive substring match on product or manufacturer name; items itself is left
            // unfiltered, so clearing the keyword restores the full list.
            data = data.filter { it.productName.contains(keyword) || it.manufacturerName.contains(keyword) }
        }
        val results = ArrayList<ProductListItem>()
        // selectedIndex must be a valid index into stores whenever stores is non-empty; with no
        // stores the header gets an empty name.
        val storeName = if (stores.isEmpty()) "" else stores[selectedIndex].storeName
        results.add(ProductListItem(position = ItemPosition.HEADER, headerStoreName = storeName))
        // The list always starts with a header, then either one EMPTY row or the data followed by
        // a footer, never both.
        if (data.isEmpty()) {
            results.add(ProductListItem(position = ItemPosition.EMPTY))
        } else {
            results.addAll(data)
            results.add(ProductListItem(position = ItemPosition.FOOTER))
        }
        // If the viewer has been released, the rebuilt list is dropped.
        viewerRef.get()?.onItemsLoaded(results)
    }

    fun loadProducts() {
        loading.value = true
        viewModelScope.launch {
            runCatching {
                // Falls back to a fixed store code when no store is registered
                val storeCode = if (stores.isEmpty()) "0054" else stores[selectedIndex].storeCode
                flyerProductsUseCase.fetchProducts(1, 1000, storeCode, regionCode)
            }.onSuccess { products ->
                items.clear()
                // Replaces rather than appends, so repeated loads never duplicate products.
                items.addAll(products.map {
                    ProductListItem(
                        it.productId, it.flyerId, it.productName, it.catchCopy, it.imageUrl, it.standard,
                        it.manufacturerName, it.price, it.priceUnit, it.taxIncludedPrice, it.salesStartDate,
                        it.salesEndDate, it.note, it.categoryId, it.sortOrder, it.pageId, it.pageNumber,
                        it.discountRate,
                    )
                })
                rebuildItems()
                // Cleared only after the list is rebuilt, so loading ends with content shown.
                loading.value = false
            }.onFailure { e ->
                // A 200 response with result code 0010 is shown as an empty list instead of an error
                if (e is ApiException && e.statusCode == 200 && e.resultCode == "0010") {
                    // Clearing makes the rebuilt list show the EMPTY row instead of old products.
                    items.clear()
                    rebuildItems()
                } else {
                    viewerRef.get()?.onError(e)
                }
                loading.value = false
            }
        }
    }
}
