/*
 * Holds the bonus-point list state: the chosen store among folders, an account id and a search
 * query. refresh fetches entries for the chosen store into items and calls rebuildItems, which
 * filters them and pushes rows to the weakly held viewer. loadingState is true while a refresh
 * runs.
 */
package app.memo.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.error.HttpServerException
import app.model.ItemPosition
import app.model2.MyStore
import app.usecase.ActionSender
import app.usecase.EntryQuery
import app.usecase.LocalDataStore
import app.usecase.RecordStore
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class MemoListViewModel(
    savedStateHandle: SavedStateHandle,
    var viewer: WeakReference<BonusPointView>,
    private val bonusPointUseCase: EntryQuery,
    val myStoreUseCase: LocalDataStore,
    val memoUseCase: ActionSender,
    val memoFolderUseCase: RecordStore
) : ViewModel() {

    var selectedIndex = 0
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Keeps the unfiltered result of the last refresh, so rebuildItems can rerun for a new
     * searchQuery without querying again.
     */
    private val items = arrayListOf<FlyerBonusPointListItem>()
    var folders = listOf<MyStore>()
    var accountId = ""
    var searchQuery = ""

    @Suppress("UNCHECKED_CAST")
    fun refresh() {
        loadingState.value = true
        viewModelScope.launch {
            runCatching {
                // With no folders, a fixed code is used. Otherwise selectedIndex must lie within
                // folders; an index out of range throws inside runCatching and reaches showError.
                val code = if (folders.isEmpty()) "0054"
                else folders[selectedIndex].storeCode
                bonusPointUseCase.queryEntries(1, 1000, code, accountId)
            }.onSuccess {
                items.clear()
                items.addAll(it.map { e ->
                    FlyerBonusPointListItem(e.storeCode, e.productCode, e.productName, e.janCode, e.categoryCode,
                        e.standard, e.manufacturerName, e.pointType, e.point, e.productImageUrl,
                        e.productSmallImageUrl, e.startDate, e.endDate, e.price, e.taxPrice,
                        e.shelfAllocation, e.taxType, e.taxRate)
                })
                rebuildItems()
            }.onFailure {
                // This one server error is treated as having no entries, so the empty row is shown
                // instead of an error.
                if (it is HttpServerException && it.statusCode == 200 && it.detailCode == "0010") {
                    items.clear()
                    rebuildItems()
                } else {
                    viewer.get()
                        ?.showError(it)
                }
            }
            loadingState.value = false
        }
    }

    fun rebuildItems() {
        val sequence = items
            .asSequence()
            .filter {
                // Matches the product name first, then the manufacturer name, both case-sensitive.
                // A null name never matches, and an empty query keeps every item.
                if (searchQuery.isNotEmpty())
                    if (it.productName?.contains(searchQuery) == true)
                        true
                    else it.manufacturerName?.contains(searchQuery) ?: false
                else
                    true
            }
        val result = arrayListOf(FlyerBonusPointListItem(typeIndex = ItemPosition.HEADER,
            storeName = if (folders.isEmpty())
                ""
            else folders[selectedIndex].storeName))

        // Both none() and addAll run the filter over items. Three matches give five rows (header,
        // three items, footer); no match gives two rows (header and empty row).
        if (sequence.none())
            result.add(FlyerBonusPointListItem(typeIndex = ItemPosition.EMPTY))
        else {
            result.addAll(sequence)
            result.add(FlyerBonusPointListItem(typeIndex = ItemPosition.FOOTER))
        }
        viewer.get()
            ?.updateBonusPoints(result)
    }
}
