/*
 * Runs three history loads against one ports object that implements every port they need. ports
 * logs calls into calls and throws failure when it is set, while two viewers log what they show
 * into shown. Point history goes through CardViewModel and CardLoadTask, e-money history through
 * loadEmoneyHistory, and the receipt through ItemListViewModel and LoadDetailCoroutine. card,
 * failure and ports.wallet change between loads, so each load sees the values set just before it.
 */
package app.cards

import androidx.lifecycle.SavedStateHandle
import app.api.error.HttpClientException
import app.api.error.HttpServerException
import app.emoney.history.EmoneyHistoryView
import app.emoney.history.EmoneyHistoryViewModel
import app.emoney.history.EmoneyHistoryViewer
import app.emoney.history.loadEmoneyHistory
import app.model.UserStatus
import app.model2.EmoneyBalance
import app.model2.EmoneyHistory
import app.model2.ListEmoneyHistory
import app.model2.ListPointHistory
import app.model2.PointCard
import app.model2.PointHistory
import app.model2.PointInfo
import app.model2.Product
import app.model2.PurchaseHistoryDetail
import app.purchasehistory2.ItemListViewModel
import app.purchasehistory2.LoadDetailCoroutine
import app.purchasehistory2.PurchaseHistoryDetailContract
import app.purchasehistory2.PurchaseHistoryDetailView
import app.usecase.DetailQuery
import app.usecase.ProfileSource
import app.usecase.SearchQuery
import app.usecase.SettingsStore
import app.usecase.StatusSource
import app.usecase.TokenSource
import app.usecase.ValueStore
import app.usecase.WalletSource
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The point history, e-money history and receipt loads: which calls they make and what they show. */
@RunWith(RobolectricTestRunner::class)
class HistoryLoadsTest {
    /**
     * fetchProfile and findUser both return this; the tests switch it to a 16-digit card midway.
     */
    private var card = PointCard("2900000000017", "1234", "2900000000017")
    private val calls = mutableListOf<String>()
    private val shown = mutableListOf<String>()
    /**
     * When set, the point and e-money history fetches throw it after logging their call.
     */
    private var failure: Exception? = null

    private val ports = object : TokenSource, ProfileSource, DetailQuery, WalletSource, ValueStore, StatusSource, SettingsStore, SearchQuery {
        // The wallet names a 16-digit card and pin code that differ from card, which is what
        // starts the swap and remove in the first test.
        var wallet = PointInfo(50, UserStatus.BELCLUB_NOT_LOGIN, "1234567890123456", "9999", null)
        override suspend fun fetchToken() = ""
        override suspend fun fetchProfile() = card
        // Logs firstValue, the number given to CardLoadTask, and always answers page 1 of 2 with
        // one row.
        override suspend fun fetchDetail(firstValue: Int, secondValue: Int): ListPointHistory {
            calls += "history $firstValue"
            failure?.let { throw it }
            return ListPointHistory(pagerPageCnt = 2, pagerCurrentPage = 1, pointHistoryList = listOf(PointHistory(receiptNo = "7")))
        }
        override suspend fun getWallet() = wallet.also { calls += "getWallet" }
        override suspend fun deleteWallet() = wallet
        override suspend fun loadWallet() = wallet
        override suspend fun refreshWallet() = wallet.also { calls += "refreshWallet" }
        override suspend fun storeWallet(pointInfo: PointInfo) {}
        override suspend fun findUser(key: String) = card
        override suspend fun remove(pointCard: PointCard) { calls += "remove ${pointCard.pointCardNo} ${pointCard.pinCode}" }
        override suspend fun swap(first: PointCard, second: PointCard) { calls += "swap ${first.pointCardNo} ${second.pointCardNo}" }
        override suspend fun fetchStatus(): ListEmoneyHistory {
            calls += "emoney"
            failure?.let { throw it }
            return ListEmoneyHistory("1234567890123456", 500, mutableListOf(EmoneyHistory(tradeNo = "1")))
        }
        override suspend fun fetch() = EmoneyBalance(500, "2025-01-01", "")
        override suspend fun load() = EmoneyBalance()
        override suspend fun store(emoneyBalance: EmoneyBalance) {}
        // Joins the four conditions with slashes into storeName, so the shown text proves the
        // order they arrive in.
        override suspend fun search(firstCondition: String, secondCondition: String, thirdCondition: String, fourthCondition: String) =
            PurchaseHistoryDetail(storeName = "$firstCondition/$secondCondition/$thirdCondition/$fourthCondition", posNumber = "3",
                productList = listOf(Product(productName = "milk", salesAmount = 198)))
    }

    private val pointViewer = object : CardViewer {
        override fun showItems(pointHistoryViews: ArrayList<PointHistoryView>) {
            // A HEADER row adds its total, so one page reads like HEADER50,ONE,FOOTER.
            shown += pointHistoryViews.joinToString(",") { it.typeIndex.name + if (it.typeIndex.name == "HEADER") it.totalPoint else "" }
        }
        override fun showError(error: Throwable) { shown += "error" }
    }
    private val emoneyViewer = object : EmoneyHistoryViewer {
        override fun showEmoneyHistory(listEmoneyHistoryView: ArrayList<EmoneyHistoryView>) {
            shown += listEmoneyHistoryView.joinToString(",") { it.typeIndex.name }
        }
        override fun showInvalidCard(cardNo: String) { shown += "invalid $cardNo" }
        override fun showError(error: Throwable) { shown += "error" }
    }

    @Test
    fun pointHistoryRefreshesTheCardThatTheServerRenumberedAndTreatsNoDataAsAnEmptyList() = runBlocking {
        val model = CardViewModel(SavedStateHandle(), WeakReference(pointViewer), ports, ports, ports, ports, ports)
        // The wallet names another card, so swap and remove run before page 1 is fetched.
        CardLoadTask(model, 1).load()
        card = PointCard("1234567890123456", "9999", null)
        // The 16-digit card now reads refreshWallet, and a wallet with no card number causes no
        // swap.
        ports.wallet = PointInfo(50, UserStatus.BELCLUB_NOT_LOGIN, null, null, null)
        // A server error with status 200 and detail 0010 becomes an empty page instead of
        // showError.
        failure = HttpServerException("points", "0010", 200, "")
        CardLoadTask(model, 2).load()
        assertEquals(listOf("getWallet", "swap 2900000000017 1234567890123456", "remove 1234567890123456 9999", "history 1",
            "refreshWallet", "history 2"),
            calls)
        // Page 1 of 2 ends with FOOTER; the failed page shows only HEADER and EMPTY, and both
        // headers carry the wallet's 50 points.
        assertEquals(listOf("HEADER50,ONE,FOOTER", "HEADER50,EMPTY"), shown)
    }

    @Test
    fun eMoneyHistoryIsNotFetchedForThirteenDigitCardsAndAnInvalidCardIsNamed() = runBlocking {
        val model = EmoneyHistoryViewModel(SavedStateHandle(), WeakReference(emoneyViewer), ports, ports, ports)
        // The 13-digit card skips fetchStatus yet still shows an empty list between header and
        // footer.
        model.loadEmoneyHistory()
        card = PointCard("1234567890123456", "5678", null)
        model.loadEmoneyHistory()
        failure = HttpClientException("emoney", "400900", 400, "")
        // Client error 400900 names the card through showInvalidCard instead of showError.
        model.loadEmoneyHistory()
        // Only the two 16-digit loads reached fetchStatus.
        assertEquals(listOf("emoney", "emoney"), calls)
        assertEquals(listOf("HEADER,EMPTY,FOOTER", "HEADER,ONE,FOOTER", "invalid 1234567890123456"), shown)
    }

    @Test
    fun theReceiptIsFetchedByItsFourKeysAndShownWithItsProducts() = runBlocking {
        val viewer = object : PurchaseHistoryDetailContract {
            override fun showDetail(purchaseHistoryDetailView: PurchaseHistoryDetailView) {
                shown += with(purchaseHistoryDetailView) { "$storeName $posNo ${productList.single().productName} ${productList.single().salesAmount}" }
            }
            override fun showError(error: Throwable) { shown += "error" }
        }
        val model = ItemListViewModel(SavedStateHandle(), WeakReference(viewer), ports)
        // These four fields are the search conditions, passed in this order.
        model.storeCode = "0180"; model.posNo = "3"; model.date = "20240102"; model.receiptNo = "2744"
        // Set by hand so the last assertion proves the load clears it.
        model.loading.value = true
        LoadDetailCoroutine(model)()
        // The response's posNumber shows as posNo, followed by its single product's name and
        // amount.
        assertEquals(listOf("0180/3/20240102/2744 3 milk 198"), shown)
        assertEquals(false, model.loading.value)
    }
}
