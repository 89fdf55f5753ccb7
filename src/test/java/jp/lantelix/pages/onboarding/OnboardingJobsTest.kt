/*
 * Robolectric tests that drive onboarding end to end: tutorial, import of the old app's data, card
 * registration, temporary card issue, login, and the card explanation dialog. Each test launches
 * the app through the Start helpers against one StubServer that serves the points, app API and SDK
 * hosts. Tests set up the data store or old database before launching, because the splash and
 * tutorial read them at startup. They then assert on on-screen texts, stored preferences and
 * MyStoreDao. Per-test state is reset in start() and stop().
 */
package jp.lantelix.pages.onboarding

import android.app.Activity
import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.common.dataStore
import app.datastore.PreferenceFlagStore
import app.realm.MyStoreDao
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.PointsServerHost
import stubs.AppApiHost
import stubs.PpsdkServerHost
import stubs.StubServer

/** The tutorial with the old app's data, card registration, the temporary card, login and the card explanation. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Seeded when the test instance is built, so the data is in place before start() starts the
     * server.
     */
    private val points = PointsServerHost().also { seed(it) }
    /**
     * The app API stub is built on the same points host, and some tests switch its maintenance and
     * forced-update fields.
     */
    private val appApi = AppApiHost(points)
    /**
     * One server for all three hosts; it is started in start() and closed in stop() for every
     * test.
     */
    private val server = StubServer(listOf(points, appApi, PpsdkServerHost()))
    /**
     * Assigned by launch(); secure() and recreate() need a launched scenario.
     */
    private lateinit var scenario: ActivityScenario<Activity>

    /**
     * Clearing the data store first means every test begins as a fresh install, with no tutorial
     * or import flags from another test.
     */
    @Before
    fun start() = runBlocking<Unit> { app.dataStore.edit { it.clear() }; server.start() }

    /** Logging in and the old app's data put the member's stores into the process-wide in-memory Realm. */
    @After
    fun stop() { server.close(); MyStoreDao().setItems(listOf()) }

    /** The card registration screen, opened by the splash once the tutorial was seen. */
    private fun registration() {
        // Saved before launching, so the splash skips the tutorial and goes straight to card
        // registration.
        runBlocking { PreferenceFlagStore(app.dataStore).saveFlag(true) }
        scenario = launch(app); settle()
    }

    /** The shown one of the login area's two buttons (the header's title reads "Log in" too). */
    private fun logIn() { views(find("#layout_login_button")!!).last { it.isShown }.performClick(); settle() }

    /**
     * Returns null when the key was never written, which the tests use to assert that no card was
     * kept.
     */
    private fun stored(key: String) = runBlocking { app.dataStore.data.first()[stringPreferencesKey(key)] }

    /**
     * onActivity runs the block synchronously on the main thread, so flags is read before
     * returning; Kotlin's infix "and" binds tighter than "!=", so this tests (flags and
     * FLAG_SECURE) != 0.
     */
    private fun secure(): Boolean { var flags = 0; scenario.onActivity { flags = it.window.attributes.flags }; return flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }

    /** The old app's database (React Native AsyncStorage) with the member's card and one of their stores. */
    private fun oldApp() =
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("RKStorage").apply { parentFile!!.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE catalystLocalStorage (key TEXT PRIMARY KEY, value TEXT)")
            // Writes two rows with four bound arguments: the card with its number and PIN, and the
            // member's store list.
            db.execSQL("INSERT INTO catalystLocalStorage VALUES (?, ?), (?, ?)", arrayOf("card", """{"rawData":{"no":"2900000000018","pinCode":"1234"}}""",
                "myStores", """{"rawData":[{"code":"0061","name":"Lantelix Kawagoe"}]}"""))
        }

    /** A fresh install through the tutorial's three pages. */
    private fun tutorial(): List<String> {
        // No flags are set, so the splash opens the tutorial.
        scenario = launch(app); settle()
        // Two "Next" taps reach the third page, whose button reads "Start".
        tap("Next"); tap("Next"); tap("Start"); settle()
        return texts()
    }

    @Test
    fun theTutorialPagesBackAndForthAndImportsTheOldAppsCardAndStoresOnTheWayToTheCard() {
        // Written before launch so the import finds the database when the tutorial ends.
        oldApp()
        scenario = launch(app); settle()
        // "Back" returns to the first page, so two more "Next" taps are needed to reach the last
        // page.
        tap("Next"); tap("Back"); tap("Next"); tap("Next")
        assertTrue(texts().containsAll(listOf("Back", "Start")))
        // Recreating on the last page checks that the page and its image are restored.
        scenario.recreate(); settle()
        assertTrue("Start" in texts() && (find("#imageview_tutorial") as ImageView).drawable != null)
        tap("Start"); settle()
        // The 13-digit number from the old row is shown in groups of 1, 6 and 6 digits: "2 900000
        // 000018".
        assertTrue(texts().containsAll(listOf("Member card", "2 900000 000018", "PIN 1234", "1200")))
        assertEquals(listOf("0061"), MyStoreDao().getItems().map { it.storeCode })
        // Finishing the tutorial sets both flags, so later launches neither show the tutorial nor
        // import again.
        val flags = runBlocking { app.dataStore.data.first() }
        assertEquals(true, flags[booleanPreferencesKey("isFinishTutorial")])
        assertEquals(true, flags[booleanPreferencesKey("isCapturedAsyncStorage")])
    }

    @Test
    fun theOldAppsDataIsImportedOnlyOnce() {
        oldApp()
        // With the import already marked done, the old database is ignored: the tutorial ends at
        // registration and no card number is stored.
        runBlocking { app.dataStore.edit { it[booleanPreferencesKey("isCapturedAsyncStorage")] = true } }
        assertTrue("Card registration" in tutorial())
        assertEquals(null, stored("thirteenDigitCardNo"))
    }

    @Test
    fun atTheTutorialsEndMaintenanceShowsTheMaintenanceScreenAndARequiredUpdateTheUpdateScreenWithTheCard() {
        appApi.maintenance = true
        assertTrue("The service is under maintenance." in tutorial())
        // Closed before the second run, which launches a new scenario.
        scenario.close()
        // Cleared again so the second run goes through the tutorial as a fresh install.
        runBlocking { app.dataStore.edit { it.clear() } }
        appApi.maintenance = false
        appApi.androidForceUpdateVersion = "9.0.0"
        // Imported data lets the update screen show over the member's card.
        oldApp()
        assertTrue(tutorial().containsAll(listOf("2 900000 000018", "PIN 1234", "Update the app")))
    }

    @Test
    fun theFieldsSayWhatIsMissingAndAWrongPinIsShownUnderThemWithNoCardKept() {
        registration()
        type("card_registration_card_no_edittext", "290000000001")
        // Both values are too short (12 digits and 2 digits), so both hints appear at once.
        type("card_registration_pin_edittext", "12"); settle(500)
        assertTrue(texts().containsAll(listOf("Enter the 13 or 16 digit card number", "Enter the 4 digit PIN")))
        type("card_registration_card_no_edittext", "2900000000018")
        type("card_registration_pin_edittext", "9999"); settle(500)
        tap("Register"); settle()
        assertTrue(texts().containsAll(listOf("Card registration", "※ error 3100")))
        // The PIN hint is gone once a 4-digit PIN is typed; only the server error remains under
        // the fields.
        assertTrue("Enter the 4 digit PIN" !in texts())
        assertEquals(null, stored("thirteenDigitCardNo"))
    }

    /** Issues a temporary card from the card registration screen. */
    private fun issued(): PointsServerHost.Card {
        registration()
        tap("Issue a card in the app"); settle()
        // getValue throws if the points stub holds no card under this number, which fails the test
        // right away.
        return points.cards.getValue("6000000000000001")
    }

    /**
     * Counts windows that show the dialog's heading; a duplicate dialog after recreation would
     * make this 2.
     */
    private fun explanations() = windows().count { "Your member card" in texts(it) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTemporaryCardIsIssuedAndShownWithTheCardExplanation() {
        val card = issued()
        // Temporary cards are stored under the 16-digit key, while registered cards use the
        // 13-digit key.
        assertEquals(card.number, stored("sixteenDigitCardNo"))
        assertTrue(texts().containsAll(listOf("6000 0000 0000 0001", "PIN ${card.pin}", "This is a temporary card")))
        assertEquals(1, explanations())
        (find("A temporary member card has been issued. Show its barcode at the register to collect points.") as TextView).run { assertTrue(layout.height <= height - totalPaddingTop - totalPaddingBottom) }
        // windowed(2) looks for "0" directly followed by "yen" among consecutive texts.
        assertTrue(listOf("0", "yen") in texts().windowed(2) && "Error" !in texts())
    }

    @Test
    fun theCardExplanationLeavesTheWindowUnsecuredUntilClosedAndLinksToTheCardPage() {
        issued()
        // The window stays unsecured while the explanation dialog is open.
        assertTrue(!secure())
        tap("About the member card")
        // The Robolectric shadow records the started intent instead of opening a browser.
        assertEquals("https://www.shop.example/service/card", shadowOf(app).nextStartedActivity.dataString)
        tap("#button_close"); settle(1000)
        // A single window left means the dialog was dismissed; only then does the window become
        // secure.
        assertEquals(1, windows().size)
        assertTrue(secure())
    }

    @Test
    fun theCardExplanationStaysSingleWhenTheActivityIsRecreated() {
        issued()
        // The dialog must be restored once, not shown again on top of the restored one.
        scenario.recreate(); settle()
        assertEquals(1, explanations())
    }

    @Test
    fun loggingInFromCardRegistrationShowsTheMembersCardWithItsHistory() {
        registration()
        tap("Log in with member ID"); settle(1000)
        type("edittext_id", "hanako")
        type("edittext_password", "hanako-pw"); settle(500)
        logIn()
        assertTrue(texts().containsAll(listOf("Member card", "2 900000 000018", "PIN 1234", "1200", "Point history")))
        // Login replaces stores with the server's list, and stop() empties the process-wide store
        // so this does not leak into other tests.
        assertEquals(listOf("0054"), MyStoreDao().getItems().map { it.storeCode })
    }

    /** Registering and logging in lead on from the recreated screens. */
    @Test
    fun aCardIsRegisteredAndTheMemberLogsInAfterTheActivityIsRecreated() {
        registration()
        scenario.recreate(); settle()
        type("card_registration_card_no_edittext", "2900000000018")
        type("card_registration_pin_edittext", "1234"); settle(500)
        tap("Register"); settle()
        // After registering, login is reached from the card screen rather than from registration.
        tap("Log in"); settle()
        scenario.recreate(); settle()
        type("edittext_id", "hanako"); type("edittext_password", "hanako-pw"); settle(500)
        logIn()
        assertTrue(texts().containsAll(listOf("Member card", "2 900000 000018", "Point history")))
    }

    @Test
    fun aWrongPasswordIsShownUnderTheFieldsAndTheResetLinkOpensTheMemberSite() {
        registration()
        tap("Log in with member ID"); settle(1000)
        type("edittext_id", "hanako")
        type("edittext_password", "wrong"); settle(500)
        logIn()
        // "Member ID" is still shown, so the error is displayed on the login screen rather than
        // after navigating away.
        assertTrue(texts().containsAll(listOf("Member ID", "※ error 2010")))
        tap("Forgot your password?")
        assertEquals("https://members.shop.example/mypage/PasswordReset", shadowOf(app).nextStartedActivity.dataString)
    }
}
