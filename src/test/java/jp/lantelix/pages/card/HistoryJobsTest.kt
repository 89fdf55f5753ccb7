/*
 * Opens the histories reachable from the card screen against the stub hosts: e-money trades, the
 * point history and the purchase history, the last two paged ten at a time, and a single receipt
 * with its products. Each test puts its history data into points or appApi before cardScreen
 * registers the card and, by default, logs in with the stub account. Sheets open as windows of
 * their own, so sheet reads the last window and back sends the key to the topmost window that
 * shows a given text. Several tests recreate the activity with a sheet open and check that the
 * rows appear again.
 */
package jp.lantelix.pages.card

import android.app.Activity
import android.app.Application
import android.view.KeyEvent
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.common.dataStore
import app.datastore.PreferenceFlagStore
import app.realm.MyStoreDao
import jp.lantelix.R
import jp.lantelix.start.Start.Companion.launch
import jp.lantelix.start.Start.Companion.seed
import jp.lantelix.start.Start.Companion.settle
import jp.lantelix.start.Start.Companion.tap
import jp.lantelix.start.Start.Companion.texts
import jp.lantelix.start.Start.Companion.type
import jp.lantelix.start.Start.Companion.views
import jp.lantelix.start.Start.Companion.windows
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AppApiHost
import stubs.PointsServerHost
import stubs.PpsdkServerHost
import stubs.StubServer

/** The e-money, point and purchase histories and the receipt that the card screen opens. */
@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val points = PointsServerHost().also { seed(it) }
    private val appApi = AppApiHost(points)
    private val server = StubServer(listOf(points, appApi, PpsdkServerHost()))
    private lateinit var scenario: ActivityScenario<Activity>

    @Before
    fun start() = runBlocking<Unit> { app.dataStore.edit { it.clear() }; server.start() }

    /** Logging in keeps the member's stores in the in-memory Realm of the process: later tests start without them. */
    @After
    fun stop() { server.close(); MyStoreDao().setItems(listOf()) }

    /** Registers the card through the card registration screen; with [member] the member then logs in. */
    private fun cardScreen(cardNo: String = HANAKO, pin: String = "1234", member: Boolean = true) {
        runBlocking { PreferenceFlagStore(app.dataStore).saveFlag(true) }
        scenario = launch(app); settle()
        type("card_registration_card_no_edittext", cardNo)
        type("card_registration_pin_edittext", pin); settle(500)
        tap("Register"); settle()
        // Without a member the test stays on the card screen as a card with no login, which is
        // enough for the e-money history.
        if (!member) return
        tap("Log in"); settle()
        type("edittext_id", "hanako"); type("edittext_password", "hanako-pw"); settle(500)
        // The login button: the header title above it has the same text.
        views(windows().last()).last { it.isShown && (it as? TextView)?.text?.toString() == "Log in" }.performClick(); settle()
    }

    private fun sheet() = texts(windows().last())

    /** The back key on the topmost window that shows [text]: after a recreate the activity's window comes after the sheets. */
    private fun back(text: String) {
        // last throws when no window shows the text, failing the test.
        windows().last { text in texts(it) }.let { root -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
        settle(500)
    }

    /**
     * One receipt in the keys the points stub serves: a single Milk product at 198 with a bonus of
     * 2 points, and a total of 432 yen with 4 points earned.
     */
    private fun purchase() = JSONObject().put("date", "20261130").put("datetime", "183000").put("store_code", "0054")
        .put("store_name", "Lantelix Ekimae").put("pos_no", "03").put("purchase_type", "Cash").put("receipt_no", "0042")
        .put("excluded_tax_amount", 400).put("total_amount", 432).put("point", 4).put("sales_amount", 432)
        .put("products", JSONArray().put(JSONObject().put("seq_no", "1").put("product_name", "Milk").put("sales_amount", 198)
            .put("sales_score", 1).put("bonus_point", 2).put("price_cut_amount", 0)))

    @Test
    fun theEmoneyHistoryListsTheCardsTradesFromTheCardAndFromItsTab() {
        points.cards[EMONEY] = PointsServerHost.Card(EMONEY, "5678", points = 300)
        // One trade for the e-money card; its campaign value of 20 is what shows as "Campaign
        // bonus 20 yen".
        appApi.emoney[EMONEY] = AppApiHost.Emoney(1500, "2027-03-31", "2026-12-01T12:00:00Z", mutableListOf(JSONObject()
            .put("trade_no", "T1").put("trade_date", "2026-11-30").put("store_name", "Lantelix Ekimae").put("trade_kind", "1")
            .put("trade_value", 500).put("campaign_value", 20)))
        cardScreen(EMONEY, "5678", member = false)
        val trade = listOf("Valid until 2027/03/31", "2026/11/30", "Lantelix Ekimae", "Campaign bonus 20 yen")
        tap("E-money history"); settle()
        assertTrue(sheet().containsAll(trade))
        // The same rows are expected from the history sheet and from the E-money tab, each before
        // and after a recreate.
        scenario.recreate(); settle()
        assertTrue(texts().containsAll(trade))
        back("Campaign bonus 20 yen")
        tap("E-money"); settle()
        assertTrue(texts().containsAll(trade))
        scenario.recreate(); settle()
        assertTrue(texts().containsAll(trade))
    }

    @Test
    fun thePointHistoryIsPagedTenAtATime() {
        // Twelve entries, each with its index as the day and total_point equal to index plus 2:
        // page 1 holds Store 1 to Store 10, page 2 holds Store 11 and Store 12, so entry 11 shows
        // "Store 11" with "Receipt R11".
        points.pointHistory[HANAKO] = (1..12).map { JSONObject().put("date", "202611%02d".format(it)).put("datetime", "101500")
            .put("store_name", "Store $it").put("purchase_type", "1").put("point_type", "1").put("receipt_no", "R$it")
            .put("nomal_point", it).put("bonus_point", 2).put("other_point", 0).put("total_point", it + 2) }.toMutableList()
        cardScreen()
        tap("Point history"); settle()
        assertTrue(sheet().containsAll(listOf("1200 pt", "2026/11/01 10:15", "Store 1", "Receipt R1")))
        val list = views(windows().last()).filterIsInstance<RecyclerView>().first()
        // The list is scrolled to its last item first so that the rows at its end, where the page
        // 2 button is, are laid out before "2" is tapped.
        list.scrollToPosition(list.adapter!!.itemCount - 1); settle(500)
        tap("2"); settle()
        assertTrue(sheet().containsAll(listOf("Store 11", "Receipt R11")) && "Store 1" !in sheet())
    }

    /** The sheets' view models outlive a recreate: each recreated sheet shows the rows that it loads again. */
    @Test
    fun theHistorySheetsShowTheirRowsAgainWhenTheActivityIsRecreated() {
        // One point entry and one receipt, so each sheet has a single row to look for after
        // recreate.
        points.pointHistory[HANAKO] = mutableListOf(JSONObject().put("date", "20261101").put("datetime", "101500")
            .put("store_name", "Store 1").put("purchase_type", "1").put("point_type", "1").put("receipt_no", "R1")
            .put("nomal_point", 1).put("bonus_point", 2).put("other_point", 0).put("total_point", 3))
        points.purchases[HANAKO] = mutableListOf(purchase())
        cardScreen()
        tap("Point history"); settle()
        scenario.recreate(); settle()
        assertTrue("Receipt R1" in texts())
        back("Receipt R1")
        tap("Purchase history"); settle()
        tap("Receipt 0042"); settle()
        // The receipt opened from the purchase history must show its products and bonus again
        // after recreate.
        scenario.recreate(); settle()
        assertTrue(texts().containsAll(listOf("Receipt 0042", "Milk", "Bonus 2 pt")))
    }

    @Test
    fun thePurchaseHistoryListsTheMembersReceiptsTenAPageAndGoesBackToTheLastPage() {
        // Twelve copies of the receipt numbered R01 to R12; ShopGroup.loadPage asks for ten per
        // page, so R01 to R10 are on page 1 and R11 and R12 on page 2.
        points.purchases[HANAKO] = (1..12).map { purchase().put("receipt_no", "R%02d".format(it)) }.toMutableList()
        cardScreen()
        tap("Purchase history"); settle()
        assertTrue(sheet().containsAll(listOf("2026/11/30 18:30", "Lantelix Ekimae", "Receipt R01", "432 yen", "4 pt earned")))
        val list = views(windows().last()).filterIsInstance<RecyclerView>().first()
        list.scrollToPosition(list.adapter!!.itemCount - 1); settle(500)
        tap("2"); settle()
        assertTrue("Receipt R11" in sheet() && "Receipt R01" !in sheet())
        // The back button, found by its content description, steps back through the visited pages
        // as ShopGroup's BACK action does, and page 1 is loaded again.
        views(windows().last()).first { it.contentDescription?.toString() == app.getString(R.string.webview_back) }.performClick(); settle()
        assertTrue("Receipt R01" in sheet())
    }

    @Test
    fun aReceiptOpensWithItsProductsAndTotals() {
        points.purchases[HANAKO] = mutableListOf(purchase())
        cardScreen()
        tap("Purchase history"); settle()
        tap("Receipt 0042"); settle()
        // The receipt shows the store code, the date and time, the item count, the product with
        // quantity and price, its bonus points, the total and the card number masked to its last
        // three digits.
        assertTrue(sheet().containsAll(listOf("Receipt", "0054", "2026/11/30 18:30", "1 items", "Milk", "× 1", "198", "Bonus 2 pt", "432 yen", "Card ***018")))
    }

    private companion object {
        const val HANAKO = "2900000000018"
        const val EMONEY = "6000012345678901"
    }
}
