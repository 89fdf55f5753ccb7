/*
 * Drives the flyer tab of a registered card: its five page buttons, the store and category sheets,
 * the notification prompt, today's memo, the calendar, the my-store setting and a store's web
 * flyer, with products, stores and events served by the stub hosts. flyers puts the given store
 * codes into the Realm my-store list, registers the card (through the tutorial and a member login
 * when asked) and opens the tab. Realm lives for the whole process, so stop empties the my stores
 * and deletes every memo folder. Checks read screen texts, the WebView's last loaded URL,
 * DataStore strings, Realm contents and toasts, and fragment reaches a page's view model directly.
 */
package jp.lantelix.pages.flyer

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.provider.Settings
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.common.dataStore
import app.datastore.PreferenceFlagStore
import app.realm.MemoFolderDao
import app.realm.MyStoreDao
import app.realm.model.LabeledItem
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale
import jp.co.evvetro.ppsdk.core.PPSDKManager
import jp.lantelix.pages.flyer.bonuspoint.BonusPointFragment
import jp.lantelix.pages.flyer.limitedprice.LimitedPriceFragment
import jp.lantelix.start.Start.Companion.find
import jp.lantelix.start.Start.Companion.launch
import jp.lantelix.start.Start.Companion.seed
import jp.lantelix.start.Start.Companion.settle
import jp.lantelix.start.Start.Companion.tap
import jp.lantelix.start.Start.Companion.texts
import jp.lantelix.start.Start.Companion.type
import jp.lantelix.start.Start.Companion.views
import jp.lantelix.start.Start.Companion.windows
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.AppApiHost
import stubs.PointsServerHost
import stubs.PpsdkServerHost
import stubs.StubServer

/** The flyer tab with its five pages, the store sheet, the category sheet, the my-store setting and the store flyer. */
@RunWith(RobolectricTestRunner::class)
class FlyerJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val points = PointsServerHost().also { seed(it) }
    private val appApi = AppApiHost(points)
    private val server = StubServer(listOf(points, appApi, PpsdkServerHost()))
    private lateinit var scenario: ActivityScenario<Activity>

    @Before
    fun start() = runBlocking<Unit> { app.dataStore.edit { it.clear() }; server.start() }

    /** My stores and memo folders stay in the in-memory Realm of the process: later tests start without them. */
    @After
    fun stop() {
        server.close()
        MyStoreDao().setItems(listOf())
        // Folders are removed one by one by id, which empties the list that getItems returned.
        MemoFolderDao().let { dao -> dao.getItems().forEach { dao.removeFolder(it.id) } }
    }

    /**
     * The card registered (through the tutorial when [tutorial]: it starts the notice SDK), the member logged in when [member],
     * then the flyer tab. [myStores] are kept as login keeps the member's stores: codes only.
     */
    private fun flyers(vararg myStores: String, member: Boolean = false, tutorial: Boolean = false): List<String> {
        MyStoreDao().setItems(myStores.map { LabeledItem(storeCode = it) })
        if (!tutorial) runBlocking { PreferenceFlagStore(app.dataStore).saveFlag(true) }
        scenario = launch(app); settle()
        if (tutorial) { tap("Next"); tap("Next"); tap("Start"); settle() }
        type("card_registration_card_no_edittext", "2900000000018")
        type("card_registration_pin_edittext", "1234"); settle(500)
        tap("Register"); settle()
        if (member) {
            tap("Log in"); settle()
            type("edittext_id", "hanako"); type("edittext_password", "hanako-pw"); settle(500)
            views(windows().last()).last { it.isShown && (it as? TextView)?.text?.toString() == "Log in" }.performClick(); settle()
        }
        tap("Flyers"); settle()
        return texts()
    }

    private fun sheet() = texts(windows().last())

    private fun back() {
        windows().last().let { root -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
        settle()
    }

    private fun stored(key: String) = runBlocking { app.dataStore.data.first()[stringPreferencesKey(key)] }

    /**
     * single() requires exactly one WebView in the top window; lastLoadedUrl is what Robolectric
     * recorded from its last load.
     */
    private fun webUrl() = shadowOf(views(windows().last()).filterIsInstance<WebView>().single()).lastLoadedUrl

    /**
     * !! fails the test when no such view exists; isSelected marks the page button that is active.
     */
    private fun selected(id: String) = find("#$id")!!.isSelected

    private fun <T> activity(read: (Activity) -> T): T { var value: T? = null; scenario.onActivity { value = read(it) }; return value!! }

    /**
     * Each fragment is followed by every fragment under its child manager, depth first, so a page
     * nested inside the tab is found too.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * reified F lets filterIsInstance pick the type; single() fails if there is none or more than
     * one.
     */
    private inline fun <reified F : Fragment> fragment(activity: Activity) =
        fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<F>().single()

    @Test
    fun theFlyerTabOpensOnTheFlyerListAndEachButtonOpensItsPage() {
        // Without my stores the flyer list asks for one and its button is selected; each other
        // button then shows its page and takes the selection.
        assertTrue("Set my store" in flyers() && selected("button_flyer_list"))
        tap("Products"); settle()
        assertTrue(texts().containsAll(listOf("Prices are for the selected store", "牛乳", "198")) && selected("button_product_list"))
        tap("Bonus points"); settle()
        // The bonus page shows each product's points and not its price.
        assertTrue(texts().containsAll(listOf("牛乳", "10")) && "198" !in texts() && selected("button_bonus_point"))
        tap("Time sale"); settle()
        assertTrue(texts().containsAll(listOf("牛乳", "198", "yen")) && selected("button_limited_price"))
        tap("Calendar"); settle()
        // The calendar shows no products, and the flyer list button is no longer selected.
        assertTrue("牛乳" !in texts() && selected("button_calendar") && !selected("button_flyer_list"))
    }

    @Test
    fun theFlyerListShowsTheWebFlyerOfTheLastSelectedStore() {
        // The selected store code, written before launch, picks the second of the two my stores,
        // and the web flyer URL carries that code.
        runBlocking { app.dataStore.edit { it[stringPreferencesKey("selectedMyStoreCode")] = "0061" } }
        val shown = flyers("0054", "0061")
        assertTrue("Lantelix Kawagoe" in shown && "Set my store" !in shown)
        assertEquals("https://chirashi.delishkitchen.tv/shops/dk0061/widget", webUrl())
    }

    @Test
    fun withNotificationsOffTheFlyerListAsksOnceADayToTurnThemOn() {
        // Notifications are turned off in the shadow NotificationManager; the tutorial path is
        // taken because it starts the notice SDK that Cancel stops later.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        flyers("0054", tutorial = true)
        assertTrue("Turn on notifications to get flyer news" in sheet())
        tap("OK"); settle()
        // OK opens the app's notification settings and stores today's date in the same pattern
        // that the assertion formats.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertEquals(SimpleDateFormat("yyyy/MM/dd").format(Date()), stored("LastShowedNotificationAlertDialogDate"))
        // STARTED then RESUMED runs onResume again; on the same day the prompt must not come back.
        scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED); scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED); settle()
        assertTrue("Turn on notifications to get flyer news" !in texts())
        // A day later it asks again; Cancel stops the notice SDK.
        runBlocking { app.dataStore.edit { it[stringPreferencesKey("LastShowedNotificationAlertDialogDate")] = "2000/01/01" } }
        // With an earlier date stored, the next resume treats the prompt as not yet shown today.
        scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED); scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED); settle()
        tap("Cancel"); settle()
        assertFalse(PPSDKManager.sharedManager(app).serviceFlag)
    }

    @Test
    fun theStoreSheetListsMyStoresAndTheChosenStoreIsSelectedOnEveryPage() {
        // The first my store is shown by default.
        assertTrue("Lantelix Ekimae" in flyers("0054", "0061"))
        tap("Change store"); settle(1000)
        assertTrue(sheet().containsAll(listOf("Select a store", "Lantelix Ekimae", "Lantelix Kawagoe")))
        tap("Lantelix Kawagoe"); settle()
        assertTrue("Lantelix Kawagoe" in texts() && "Select a store" !in texts())
        assertEquals("https://chirashi.delishkitchen.tv/shops/dk0061/widget", webUrl())
        // Choosing from the sheet closes it, reloads the web flyer for that store and stores its
        // code, and the Products page then uses the same store, for which the stub has no
        // products.
        assertEquals("0061", stored("selectedMyStoreCode"))
        tap("Products"); settle()
        assertTrue("Lantelix Kawagoe" in texts() && "No products for this store" in texts())
    }

    @Test
    fun productsAreFilteredByTheKeywordAndOneIsAddedToTodaysMemoOnce() {
        flyers("0054"); tap("Products"); settle()
        assertTrue(texts().containsAll(listOf("Lantelix Ekimae", "牛乳", "食パン")))
        // Typing a keyword keeps only the products whose name contains it.
        type("edit_text_search_flyer_category", "パン"); settle(500)
        assertTrue("食パン" in texts() && "牛乳" !in texts())
        // The first memo tap creates today's folder and adds the product; a second tap on the same
        // product only shows the "Already" toast.
        tap("#image_memo"); settle(1000)
        assertEquals("Added to today's memo", ShadowToast.getTextOfLatestToast())
        tap("#image_memo"); settle(1000)
        assertEquals("Already in today's memo", ShadowToast.getTextOfLatestToast())
        // Exactly one folder titled with today's month and day, holding one item whose description
        // ends with a newline and the product name, so the second tap added nothing.
        val folder = MemoFolderDao().getItems().single()
        assertEquals(SimpleDateFormat("MM/dd").format(Date()), folder.title)
        assertTrue(folder.items.single().description.endsWith("\n食パン"))
    }

    @Test
    fun aCategoryFromTheSheetReloadsTheProductsOfThatCategory() {
        flyers("0054"); tap("Products"); settle()
        tap("Category"); settle(1000)
        assertTrue(sheet().containsAll(listOf("Select a category", "All", "Meat", "Bread")))
        // Picking Meat reloads the products for that category; All brings back the full list.
        tap("Meat"); settle()
        assertTrue("牛乳" in texts() && "食パン" !in texts())
        tap("Category"); settle(1000); tap("All"); settle()
        assertTrue(texts().containsAll(listOf("牛乳", "食パン")))
    }

    @Test
    fun bonusPointProductsShowTheirPointsAndGoToTodaysMemo() {
        flyers("0054"); tap("Bonus points"); settle()
        assertTrue(texts().containsAll(listOf("Lantelix Ekimae", "牛乳", "10", "食パン", "20")))
        tap("#image_memo"); settle(1000)
        assertEquals("Added to today's memo", ShadowToast.getTextOfLatestToast())
    }

    /** Each reload turns the page's loader on until its items come back, then off. */
    @Test
    fun theBonusPointAndTimeSalePagesLoadWithTheirLoaderOn() {
        flyers("0054"); tap("Bonus points"); settle()
        // refresh is called and the flag read inside the same onActivity block, before settle, so
        // the loader is seen on; after settle it must be off.
        val bonus = activity { fragment<BonusPointFragment>(it).viewModel.run { refresh(); loadingState.value == true } }
        settle()
        assertTrue(bonus && activity { fragment<BonusPointFragment>(it).viewModel.loadingState.value == false })
        tap("Time sale"); settle()
        val timeSale = activity { fragment<LimitedPriceFragment>(it).viewModel.run { loadLimitedPrices(); loadingState.value == true } }
        settle()
        assertTrue(timeSale && activity { fragment<LimitedPriceFragment>(it).viewModel.loadingState.value == false })
    }

    @Test
    fun timeSaleProductsFollowTheStoreChosenOnTheirPage() {
        // The time sale page has its own store picker, and its products follow the store chosen
        // there.
        flyers("0054", "0061"); tap("Time sale"); settle()
        assertTrue(texts().containsAll(listOf("Lantelix Ekimae", "牛乳", "198")))
        tap("Change store"); settle(1000)
        tap("Lantelix Kawagoe"); settle()
        assertTrue("Lantelix Kawagoe" in texts() && "牛乳" !in texts())
    }

    @Test
    fun theCalendarShowsTheStoresEventsOfTheNextTwoWeeks() {
        // An event for store 0054 dated the given number of days from today in yyyyMMdd form, with
        // events 2 to 5 left blank.
        fun event(days: Long, name: String) = JSONObject().put("store_code", "0054")
            .put("event_datetime", LocalDate.now().plusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE))
            .put("event1", name).put("color1", "#FF0000").put("important_day_flg", "1").put("evening_market_holding_flg", "0")
            .apply { (2..5).forEach { put("event$it", "").put("color$it", "") } }
        // One event two days ahead and one twenty days ahead; only the first falls inside the two
        // weeks shown.
        points.events += listOf(event(2, "Egg day"), event(20, "Far day"))
        flyers("0054"); tap("Calendar"); settle()
        assertTrue("Egg day" in texts() && "Far day" !in texts())
        val day = LocalDate.now().plusDays(2)
        // Day of month, Japanese short weekday and event name must be three consecutive texts:
        // windowed(3) builds every run of three, so list membership checks that they sit next to
        // each other.
        val shown = listOf(day.format(DateTimeFormatter.ofPattern("dd")), day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.JAPAN), "Egg day")
        assertTrue(shown in texts().windowed(3))
    }

    /** A recreated activity shows the screen or page that was open with its items again. */
    @Test
    fun theMyStoreSettingAndTheFlyerPagesShowTheirItemsAgainWhenTheActivityIsRecreated() {
        // The same kind of event as in the calendar test, so the Calendar page has an item after
        // recreate.
        points.events += JSONObject().put("store_code", "0054").put("event_datetime", LocalDate.now().plusDays(2).format(DateTimeFormatter.BASIC_ISO_DATE))
            .put("event1", "Egg day").put("color1", "#FF0000").put("important_day_flg", "1").put("evening_market_holding_flg", "0")
            .apply { (2..5).forEach { put("event$it", "").put("color$it", "") } }
        flyers(); tap("Set my store"); settle()
        scenario.recreate(); settle()
        // Without my stores the setting opens, and after recreate it still lists the prefectures.
        assertTrue("埼玉県" in texts())
        back()
        // A my store is set only after leaving the setting, so each flyer page has a store; each
        // page is then opened, recreated and checked, with the page name as the assertion message.
        MyStoreDao().setItems(listOf(LabeledItem(storeCode = "0054")))
        for ((page, shown) in listOf("Flyer" to listOf("Lantelix Ekimae"), "Products" to listOf("牛乳", "198"), "Bonus points" to listOf("牛乳", "10"), "Time sale" to listOf("牛乳", "yen"), "Calendar" to listOf("Egg day"))) {
            tap(page); settle()
            scenario.recreate(); settle()
            assertTrue(page, texts().containsAll(shown))
        }
    }

    @Test
    fun upToThreeStoresAreAddedAndDeletedInTheMyStoreSetting() {
        flyers(); tap("Set my store"); settle()
        // Each round picks the same prefecture and city and adds a store, giving 0054, 0061 and
        // 0072 in that order.
        repeat(3) { tap("埼玉県"); settle(1000); tap("川越市"); settle(1000); tap("Add"); settle() }
        assertTrue(texts().containsAll(listOf("Lantelix Ekimae", "Lantelix Kawagoe", "Lantelix Tokorozawa")))
        assertEquals(listOf("0054", "0061", "0072"), MyStoreDao().getItems().map { it.storeCode })
        tap("埼玉県"); settle(1000); tap("川越市"); settle(1000)
        // With three stores kept, Add is no longer offered for the city.
        assertTrue("Add" !in texts())
        tap("Delete"); settle()
        // Delete removes 0054 and leaves the other two in order.
        assertEquals(listOf("0061", "0072"), MyStoreDao().getItems().map { it.storeCode })
    }

    @Test
    fun aLoggedInMembersStoresComeFromTheServerAndAnAddedStoreIsSentThere() {
        // For a logged-in member the setting is opened from the menu, and its stores come from the
        // stub account; after Add the account's list on the server holds both codes.
        flyers(member = true)
        views(windows().last()).first { it.isShown && it.contentDescription == "Menu" }.performClick(); settle()
        tap("My stores"); settle()
        assertTrue("Lantelix Ekimae" in texts())
        tap("埼玉県"); settle(1000); tap("川越市"); settle(1000); tap("Add"); settle()
        assertEquals(listOf("0054", "0061"), points.accounts.getValue("hanako").myStores)
    }

    @Test
    fun aStoresFlyerButtonOpensItsWebFlyerInASheet() {
        flyers(); tap("Set my store"); settle()
        tap("埼玉県"); settle(1000); tap("川越市"); settle(1000)
        // A store row's Flyer button opens a sheet titled with the store's name that loads that
        // store's web flyer.
        tap("Flyer"); settle(1000)
        assertTrue("Lantelix Ekimae flyer" in sheet())
        assertEquals("https://chirashi.delishkitchen.tv/shops/dk0054/widget", webUrl())
    }
}
