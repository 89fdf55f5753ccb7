/*
 * Registers a card through the registration screen and checks the member card screen: its barcode,
 * points and secure window flag, the large card with its copy button, a card renumbered by the
 * server, the e-money balance and page, the payment-app picker, a push link and the temporary
 * card. As in the entry tests, each test gets a cleared DataStore and a started stub server,
 * closed afterwards. register saves the tutorial flag so the launch goes straight to card
 * registration, and it sets scenario, which activity, recreate and close then use. stored reads a
 * string preference from the DataStore to check what the app saved.
 */
package jp.lantelix.pages.card

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.common.dataStore
import app.datastore.PreferenceFlagStore
import jp.lantelix.R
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** The member card screen and the sheets and apps that it opens. */
@RunWith(RobolectricTestRunner::class)
class CardJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val points = PointsServerHost().also { seed(it) }
    private val appApi = AppApiHost(points)
    private val server = StubServer(listOf(points, appApi, PpsdkServerHost()))
    private lateinit var scenario: ActivityScenario<Activity>

    @Before
    fun start() = runBlocking<Unit> { app.dataStore.edit { it.clear() }; server.start() }

    @After
    fun stop() = server.close()

    /** Registers the card through the card registration screen and returns the card screen's texts. */
    private fun register(cardNo: String = HANAKO, pin: String = "1234"): List<String> {
        runBlocking { PreferenceFlagStore(app.dataStore).saveFlag(true) }
        scenario = launch(app); settle()
        type("card_registration_card_no_edittext", cardNo)
        type("card_registration_pin_edittext", pin); settle(500)
        tap("Register"); settle()
        return texts()
    }

    /**
     * Adds a 16-digit card with its own PIN and 300 points to the points stub and returns its
     * number, for registering or as the target of a renumbering.
     */
    private fun emoneyCard(): String {
        points.cards[EMONEY] = PointsServerHost.Card(EMONEY, "5678", points = 300)
        return EMONEY
    }

    /**
     * first() takes the current preferences snapshot; the result is null when the key was never
     * written.
     */
    private fun stored(key: String) = runBlocking { app.dataStore.data.first()[stringPreferencesKey(key)] }

    /**
     * onActivity runs the block on the activity and the result is carried out through a local var;
     * !! fails the test when the block gave null.
     */
    private fun <T> activity(read: (Activity) -> T): T { var value: T? = null; scenario.onActivity { value = read(it) }; return value!! }

    @Test
    fun theCardScreenShowsTheCardItsBarcodeThePointsAndTheLoginForACardWithoutMember() {
        val shown = register()
        // The card number is shown grouped, and "Log in" appears because no member is logged in;
        // without a member "Point history" is not shown.
        assertTrue(shown.containsAll(listOf("Member card", "2 900000 000018", "PIN 1234", "1200", "Log in")))
        assertTrue("Point history" !in shown)
        assertNotNull(((find("#image_barcode") as ImageView).drawable as BitmapDrawable).bitmap)
        // FLAG_SECURE on the window keeps the card out of screenshots and the recent-apps preview.
        assertTrue(activity { it.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 })
        // Switching tabs and back must neither show an error nor lose the points; recreate then
        // checks that number, PIN and barcode come back.
        tap("Flyers"); settle(); tap("Card"); settle()
        assertTrue("Error" !in texts()); assertTrue("1200" in texts())
        scenario.recreate(); settle()
        assertTrue(texts().containsAll(listOf("2 900000 000018", "PIN 1234", "1200")))
        assertNotNull((find("#image_barcode") as ImageView).drawable)
    }

    @Test
    fun thePointAreaOpensTheLargeCardWhoseCopyButtonCopiesCardNumberAndPin() {
        register()
        tap("#layout_point"); settle(1000)
        // The large card opens in a window of its own, so its texts are read from the last window
        // and include the ungrouped number and the PIN.
        assertTrue(texts(windows().last()).containsAll(listOf("2 900000 000018", HANAKO, "1234", "Show this screen at the register")))
        tap("#image_copy")
        val clip = (app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text
        // The copied text is the card number and PIN joined by a slash.
        assertEquals("$HANAKO/1234", clip)
        assertEquals("Card number and PIN copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCardThatTheServerRenumberedIsReplacedAndItsEmoneyMovesToTheNewCard() {
        register()
        // On the server side the old card gets an e-money balance and is marked as replaced by the
        // e-money card; the point refresh then has to move the app over to the new card.
        appApi.emoney[HANAKO] = AppApiHost.Emoney(800, "2027-03-31", "2026-12-01T10:00:00+09:00")
        points.cards.getValue(HANAKO).replacedBy = emoneyCard()
        tap("#image_refresh_point"); settle()
        assertTrue(texts().containsAll(listOf("6000 0123 4567 8901", "PIN 5678", "800")))
        // The app has stored the new 16-digit number, and the token it keeps maps to the new card
        // in the app API stub.
        assertEquals(EMONEY, stored("sixteenDigitCardNo"))
        assertEquals(EMONEY, appApi.tokens[stored("appApiToken")])
        tap("Flyers"); settle(); tap("Card"); settle()
        assertTrue(texts().containsAll(listOf("6000 0123 4567 8901", "PIN 5678", "800")))
    }

    @Test
    fun anEmoneyCardShowsItsBalanceWithExpiryAndUpdateTime() {
        // The e-money card itself is registered: the balance is shown with a thousands separator,
        // the expiry with slashes, and the card's own 300 points.
        appApi.emoney[emoneyCard()] = AppApiHost.Emoney(1500, "2027-03-31", "2026-12-01T12:00:00Z")
        val shown = register(EMONEY, "5678")
        assertTrue(shown.containsAll(listOf("1,500", "Expires 2027/03/31", "300")))
        assertTrue(shown.any { it.startsWith("Updated 2026/12/01 ") })
    }

    @Test
    fun whatIsEmoneyOpensTheIntroductionPage() {
        register()
        tap("What is e-money?"); settle(1000)
        assertTrue("About e-money" in texts(windows().last()))
        // single() fails unless the sheet holds exactly one WebView.
        val web = views(windows().last()).filterIsInstance<WebView>().single()
        assertEquals("https://pay.shop.example/", shadowOf(web).lastLoadedUrl)
        // A link to another site opens outside the app.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://www.example.org/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        assertEquals("https://www.example.org/", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun theCardWindowIsSecureExceptWhileASheetIsOpen() {
        register()
        tap("What is e-money?"); settle(1000)
        // The secure flag is cleared while the e-money sheet is open; a back key press, sent as
        // down then up to the sheet's root view, closes the sheet and the flag must be set again.
        assertTrue(activity { it.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE == 0 })
        windows().last().let { root -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
        settle(1000)
        assertTrue(activity { it.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 })
    }

    @Test
    fun theChosenPaymentAppIsRememberedAndOpenedFromTheCard() {
        register()
        tap("Select payment"); settle(1000)
        // Picking a payment app stores its code under lastUsePaymentService and turns the card's
        // button into Open and Change.
        tap("#image_paymant_service"); settle(1000)
        assertTrue(texts().containsAll(listOf("Open", "Change")))
        assertEquals("PAYPAY", stored("lastUsePaymentService"))
        tap("Open")
        // Open starts a view intent whose data is that app's link.
        assertEquals("https://paypay.onelink.me/Js8M/16176b20", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun aPaymentAppThatIsNotInstalledOpensItsStorePage() {
        register()
        tap("Select payment"); settle(1000)
        // The third app in the list (Rakuten Pay).
        (views(windows().last()).filter { it.id == R.id.image_paymant_service }[2].parent as View).performClick()
        settle(1000)
        // Only the browser is there to open the store page.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(RAKUTEN_STORE)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // checkActivities(true) makes startActivity fail for intents that nothing resolves, so
        // opening the payment app fails and only the store page intent registered above can start.
        shadowOf(app).checkActivities(true)
        tap("Open")
        assertEquals(RAKUTEN_STORE, shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun aPushNoticesFlyerLinkOpensTheFlyersFromTheCard() {
        register()
        scenario.close()
        // The launch intent carries the onIntoTap extra as a tapped push notice would; with a card
        // already registered the app must open the flyer tab and not the card.
        scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("onIntoTap", "belc-scheme://flyer/"))
        settle()
        assertTrue(texts().containsAll(listOf("Flyer", "Products", "Time sale")) && "Member card" !in texts())
    }

    @Test
    fun aTemporaryMemberRegistersOnTheMemberSite() {
        // Without registering a card, "Issue a card in the app" gives a temporary card, and its
        // Register button opens the member site in a web sheet.
        runBlocking { PreferenceFlagStore(app.dataStore).saveFlag(true) }
        scenario = launch(app); settle()
        tap("Issue a card in the app"); settle()
        assertTrue("This is a temporary card" in texts())
        tap("Register"); settle(1000)
        assertTrue("Member registration" in texts(windows().last()))
        val web = views(windows().last()).filterIsInstance<WebView>().single()
        assertEquals("https://members.shop.example/", shadowOf(web).lastLoadedUrl)
    }

    private companion object {
        /**
         * The seeded card, a 16-digit e-money card and the store page that the picker test
         * expects.
         */
        const val HANAKO = "2900000000018"
        const val EMONEY = "6000012345678901"
        const val RAKUTEN_STORE = "https://r10.to/hDTWBU"
    }
}
