package app.purchasehistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.error.HttpServerException
import app.model.ItemPosition
import app.model.PageAction
import app.model2.ListPurchaseHistory
import app.usecase.RangeQuery
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * View model of the purchase history sheet. Pages are loaded ten receipts at a time; the pages
 * visited are kept in order with their scroll offsets, so Back and Next step through them.
 */
class ShopGroup(
    savedStateHandle: SavedStateHandle,
    var viewer: WeakReference<ListCallback>,
    val purchaseHistoryUseCase: RangeQuery
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    /**
     * (page, scroll offset) of each page visited; pageIndex is the entry shown.
     */
    val pageScrollHistory = arrayListOf<Pair<Int, Int>>()
    var pageIndex = 0

    /**
     * REFRESH starts the history again at [page], SELECTED drops the entries after the current one
     * and adds [page], BACK and NEXT move to the neighbouring entry (whose page the caller passes).
     */
    fun loadPage(page: Int, action: PageAction) {
        when (action) {
            PageAction.REFRESH -> {
                pageScrollHistory.clear()
                pageScrollHistory.add(page to 0)
                pageIndex = 0
            }
            PageAction.SELECTED -> {
                while (pageScrollHistory.size > pageIndex + 1) pageScrollHistory.removeAt(pageScrollHistory.lastIndex)
                pageScrollHistory.add(page to 0)
                pageIndex = pageScrollHistory.lastIndex
            }
            PageAction.BACK -> pageIndex--
            PageAction.NEXT -> pageIndex++
        }
        loading.value = true
        viewModelScope.launch {
            runCatching { purchaseHistoryUseCase.fetchRange(page, 10) }
                .recoverCatching {
                    // Status 200 with detail code 0010 means there is no history: an empty list.
                    if (it is HttpServerException && it.statusCode == 200 && it.detailCode == "0010") ListPurchaseHistory() else throw it
                }
                .onSuccess { viewer.get()?.onItemsLoaded(buildItems(it), action == PageAction.BACK || action == PageAction.NEXT) }
                .onFailure { viewer.get()?.onError(it) }
            viewer.get()?.onStateChanged(pageIndex > 0, pageIndex < pageScrollHistory.lastIndex)
            loading.value = false
        }
    }

    /**
     * Header, then the receipts (or one EMPTY row), then a footer when there is more than one page.
     */
    private fun buildItems(history: ListPurchaseHistory): ArrayList<PurchaseHistoryView> {
        val items = arrayListOf(
            PurchaseHistoryView(
                dateTime = history.updateDate,
                typeIndex = ItemPosition.HEADER,
                totalPurchaseHistory = history.purchaseHistoryList.size
            )
        )
        val rows = history.purchaseHistoryList.map {
            PurchaseHistoryView(
                it.date, it.dateTime, it.storeCode, it.storeName, it.posNo, it.purchaseType,
                it.receiptNo, it.excludedTaxAmount, it.totalAmount, it.point
            )
        }
        when {
            rows.isEmpty() -> items.add(PurchaseHistoryView(typeIndex = ItemPosition.EMPTY))
            rows.size == 1 -> rows.first().typeIndex = ItemPosition.ONE
            else -> {
                rows.first().typeIndex = ItemPosition.FIRST
                rows.last().typeIndex = ItemPosition.LAST
            }
        }
        items.addAll(rows)
        if (history.pagerPageCnt > 1) {
            items.add(
                PurchaseHistoryView(
                    typeIndex = ItemPosition.FOOTER,
                    numberPaging = history.pagerPageCnt,
                    pageSelected = history.pagerCurrentPage
                )
            )
        }
        return items
    }
}
