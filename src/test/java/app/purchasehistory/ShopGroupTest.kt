/*
 * Pages through purchase history with ShopGroup, using a fake RangeQuery that records each
 * requested page and can be made to throw. The fake answers with three pages and rangeEnd / 5 rows
 * per page. A ListCallback records every state change, error and row list as a string in order,
 * and the assertions compare those strings.
 */
package app.purchasehistory

import androidx.lifecycle.SavedStateHandle
import app.api.error.HttpServerException
import app.model.ItemPosition
import app.model.PageAction
import app.model2.ListPurchaseHistory
import app.model2.PurchaseHistory
import app.usecase.RangeQuery
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paging of the purchase history: the pages visited, the Back/Next state and the rows built. */
@RunWith(RobolectricTestRunner::class)
class ShopGroupTest {
    private val pages = mutableListOf<Int>()
    private var failure: Exception? = null
    private val query = object : RangeQuery {
        override suspend fun fetchRange(rangeStart: Int, rangeEnd: Int): ListPurchaseHistory {
            // The page number arrives as rangeStart and is recorded before any failure is thrown,
            // so failed loads are still counted.
            pages += rangeStart
            failure?.let { throw it }
            // Rows are numbered page-index. The asserted rows show two per page, so the model must
            // ask for rangeEnd 10, since 10 / 5 gives 2.
            return ListPurchaseHistory(
                pagerPageCnt = 3, pagerCurrentPage = rangeStart, updateDate = "2024/01/02",
                purchaseHistoryList = List(rangeEnd / 5) { PurchaseHistory(receiptNo = "$rangeStart-$it") }
            )
        }
    }
    private val events = mutableListOf<String>()
    private val list = object : ListCallback {
        // The two flags are recorded under the labels back and next, as the assertions read them.
        override fun onStateChanged(isLoading: Boolean, isEmpty: Boolean) { events += "back=$isLoading next=$isEmpty" }
        override fun onError(error: Throwable) { events += "error" }
        override fun onItemsLoaded(items: ArrayList<PurchaseHistoryView>, hasMore: Boolean) {
            // Each row is written as its type name followed by its receipt number, and hasMore is
            // recorded as restore.
            events += items.joinToString(",", postfix = " restore=$hasMore") { it.typeIndex.name + it.receiptNo }
        }
    }
    private val model = ShopGroup(SavedStateHandle(), WeakReference(list), query)

    @Test
    fun backAndNextStepThroughThePagesVisitedAndSelectingAPageDropsTheOnesAhead() {
        // History trace: refreshing page 1 gives [1], selecting 3 gives [1, 3], and going back
        // loads 1. Selecting 2 then drops 3, giving [1, 2]. Back loads 1 again, and next loads 2.
        model.loadPage(1, PageAction.REFRESH)
        model.loadPage(3, PageAction.SELECTED)
        model.loadPage(model.pageScrollHistory[model.pageIndex - 1].first, PageAction.BACK)
        model.loadPage(2, PageAction.SELECTED)
        model.loadPage(model.pageScrollHistory[model.pageIndex - 1].first, PageAction.BACK)
        model.loadPage(model.pageScrollHistory[model.pageIndex + 1].first, PageAction.NEXT)
        assertEquals(listOf(1, 3, 1, 2, 1, 2), pages)
        // Each history entry pairs a page with a second value that stays 0 throughout this test.
        assertEquals(listOf(1 to 0, 2 to 0), model.pageScrollHistory)
        assertEquals(
            listOf("back=false next=false", "back=true next=false", "back=false next=true", "back=true next=false",
                "back=false next=true", "back=true next=false"),
            events.filter { it.startsWith("back") })
        // The last row list, loaded by the NEXT step, has its first row marked FIRST and its last
        // row marked LAST between the header and the footer, with restore true.
        assertEquals("HEADER,FIRST2-0,LAST2-1,FOOTER restore=true", events.last { it.startsWith("HEADER") })
    }

    @Test
    fun noHistoryShowsAnEmptyRowAndOtherFailuresAnError() {
        // A "0010" answer with status 200 gives a header and an empty row, not an error.
        failure = HttpServerException("purchase", "0010", 200, "")
        model.loadPage(1, PageAction.REFRESH)
        // Any other failure reaches onError. Both failures still end with a state event, and
        // loading is false at the end.
        failure = HttpServerException("purchase", "9999", 500, "")
        model.loadPage(1, PageAction.REFRESH)
        assertEquals(listOf("HEADER,EMPTY restore=false", "back=false next=false", "error", "back=false next=false"), events)
        assertEquals(false, model.loading.value)
    }
}
