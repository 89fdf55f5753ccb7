/*
 * Exercises the menu, login and logout, the terms rows, the push setting and leaving the
 * membership under Robolectric against stub servers. Each test registers the seeded card, logs in
 * when asked, opens the menu by its content description and follows rows by their text. Results
 * are checked in started activities, stored string preferences, the notice SDK's service flag and
 * the withdrawals that the points host records. start resets the SDK singletons and the
 * preferences before the server starts, while stop closes the server, empties the stored stores
 * and resets the singletons again. pushSetting launches the card screen itself when no scenario
 * exists yet.
 */
package jp.lantelix.pages.menu

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.provider.Settings
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.common.dataStore
import app.datastore.PreferenceFlagStore
import app.realm.MyStoreDao
import jp.co.evvetro.ppsdk.core.PPSDKManager
import jp.co.evvetro.ppsdk.core.l2.PP3CSDKController
import jp.co.evvetro.ppsdk.notice.l2.PP3NNoticeController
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.AppApiHost
import stubs.PointsServerHost
import stubs.PpsdkServerHost
import stubs.StubServer

/** The menu, logout, the terms, the push setting and leaving the membership. */
@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Tests clear points.tokens on this shared host to make the server refuse the member's token.
     */
    private val points = PointsServerHost().also { seed(it) }
    private val server = StubServer(listOf(points, AppApiHost(points), PpsdkServerHost()))
    private lateinit var scenario: ActivityScenario<Activity>

    /**
     * The SDK singletons and the preferences are reset before the server starts, so no token or
     * service flag carries over.
     */
    @Before
    fun start() = runBlocking<Unit> { forgetSdk(); app.dataStore.edit { it.clear() }; server.start() }

    /** Logging in keeps the member's stores in the process-wide Realm. */
    @After
    fun stop() { server.close(); MyStoreDao().setItems(listOf()); forgetSdk() }

    /** The notice SDK keeps process-wide singletons (also of earlier test classes); each test starts a fresh one. */
    private fun forgetSdk() {
        // Each static field is nulled through reflection; getDeclaredField throws if a name is
        // missing, and set(null, …) only works on static fields.
        listOf(PPSDKManager::class.java to "sharedManager", PP3CSDKController::class.java to "instance",
            PP3NNoticeController::class.java to "instance").forEach { (type, field) ->
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /** The card screen of the seeded card; with [member] the member logs in from it. */
    private fun cardScreen(member: Boolean = true) {
        // Saved before launch, so the activity starts with this flag already set.
        runBlocking { PreferenceFlagStore(app.dataStore).saveFlag(true) }
        scenario = launch(app); settle()
        type("card_registration_card_no_edittext", HANAKO)
        type("card_registration_pin_edittext", "1234"); settle(500)
        tap("Register"); settle()
        // The login goes through the menu's login screen, after the card is registered.
        if (member) login()
    }

    private fun login() {
        tap("Log in"); settle()
        type("edittext_id", "hanako"); type("edittext_password", "hanako-pw"); settle(500)
        // Both the screen's title or row and its button read "Log in"; the last shown match in
        // view order is the button that submits the form.
        views(windows().last()).last { it.isShown && (it as? TextView)?.text?.toString() == "Log in" }.performClick(); settle()
    }

    /** The header's menu button (an image, found by its description). */
    private fun menu(): List<String> { click("Menu"); return texts() }

    private fun click(description: String) {
        // Only the topmost window is searched, and first throws if no shown view there has this
        // description.
        views(windows().last()).first { it.isShown && it.contentDescription == description }.performClick(); settle()
    }

    /** The push setting page, opened from the menu (from the card screen at first); its switch. */
    private fun pushSetting(): CompoundButton {
        // Reuses the page if the switch is already shown; otherwise it launches only when no
        // scenario exists and opens the menu only when the row is not visible.
        if (find("#toggle_launch_push_setting") == null) {
            if (!::scenario.isInitialized) cardScreen(member = false)
            if (find("Push notifications") == null) menu()
            tap("Push notifications"); settle()
        }
        // The cast fails the test if the view found is not a switch or another compound button.
        return find("#toggle_launch_push_setting") as CompoundButton
    }

    private fun back() {
        // A down event followed by an up event makes a full back press on the topmost window.
        windows().last().let { root -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
        settle(1000)
    }

    /**
     * Reads the data store's current snapshot and gives null when the key is absent.
     */
    private fun stored(key: String) = runBlocking { app.dataStore.data.first()[stringPreferencesKey(key)] }

    /**
     * Each call takes the next started activity from the queue, and gives null when none was
     * started.
     */
    private fun opened() = shadowOf(app).nextStartedActivity?.dataString

    @Test
    fun theMenuShowsLoginOrLogoutByTheStoredTokenAndOpensTheShopPages() {
        cardScreen(member = false)
        val shown = menu()
        // A visitor who has not logged in sees registration and login rows, and also the version
        // text.
        assertTrue(shown.containsAll(listOf("Member registration", "Log in", "My stores", "Terms", "Version 3.0.12")))
        assertFalse("Log out" in shown || "Leave membership" in shown)
        // The shop rows open outside the app, each in an activity carrying its URL.
        tap("FAQ"); assertEquals("https://www.shop.example/faq", opened())
        tap("Contact"); assertEquals("https://www.shop.example/contact", opened())
        tap("Website"); assertEquals("https://www.shop.example/", opened())
        tap("My stores"); settle()
        assertTrue("My store setting" in texts())
        // Back returns from My stores to the menu, where "Log in" opens the login form.
        back(); tap("Log in"); settle()
        assertTrue(find("#edittext_id") != null)
    }

    @Test
    fun logoutFromTheMenuOrA401FromTheServerForgetsTheMember() {
        cardScreen()
        assertTrue(menu().containsAll(listOf("Log out", "Leave membership")) && "Log in" !in texts())
        tap("Log out"); settle()
        // Logging out removes the stored token.
        assertEquals(null, stored("brainForceToken"))
        assertTrue("Log in" in texts() && "Log out" !in texts())
        // Logged in again from the menu, the server forgets the token: the next member call logs out and goes to the card.
        login()
        // Clearing the host's tokens makes it refuse the stored token on the next member call.
        points.tokens.clear()
        tap("Point history"); settle()
        assertEquals(null, stored("brainForceToken"))
        // The refused call sends the app back to the member card, logged out and with no error
        // shown.
        assertTrue(texts().containsAll(listOf("Member card", "Log in")) && "Error" !in texts())
    }

    @Test
    fun theTermRowsOpenTheirOwnDocuments() {
        cardScreen(member = false)
        menu()
        tap("Terms"); settle()
        assertTrue("Terms and policies" in texts())
        tap("Membership terms"); assertEquals("https://www.lantelix.jp/membership", opened())
        tap("Privacy policy"); assertEquals("https://www.lantelix.jp/policy", opened())
        tap("Terms of use"); assertEquals("https://www.lantelix.jp/terms", opened())
        // Point terms, unlike the other three rows, loads its URL in the app's own WebView.
        tap("Point terms"); settle(1000)
        val web = views(windows().last()).filterIsInstance<WebView>().single()
        assertEquals("https://www.lantelix.jp/point", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun thePushSwitchStartsAndStopsTheNoticeServiceAndShowsItsStateAgain() {
        val switch = pushSetting()
        // The switch starts off when nothing has been stored.
        assertFalse(switch.isChecked)
        switch.performClick(); settle()
        assertTrue(PPSDKManager.sharedManager(app).getServiceFlag())
        // Turning the switch on also asks for the notification permission and nothing more.
        scenario.onActivity { assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(it).lastRequestedPermission.requestedPermissions.toList()) }
        // After back the switch is gone, so pushSetting opens the page again through the menu.
        back()
        assertTrue(pushSetting().isChecked)
        pushSetting().performClick(); settle()
        assertFalse(PPSDKManager.sharedManager(app).getServiceFlag())
    }

    @Test
    fun withNotificationsOffTheSwitchOffersTheSettingsOnceADayOrIsTurnedOffAgain() {
        // Notifications are off for the app, so switching on triggers the alert offering the
        // settings.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        pushSetting().performClick(); settle()
        assertTrue("Turn on notifications to get flyer news" in texts())
        // OK opens the app's notification settings and records the date the alert was shown.
        tap("OK"); settle()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertTrue(stored("LastShowedNotificationAlertDialogDate") != null)
        back()
        assertTrue(pushSetting().isChecked)
        // The date recorded today keeps the alert from showing again after the page is reopened.
        assertTrue("Turn on notifications to get flyer news" !in texts())
        // Turned on again: Cancel stops the service and the switch goes off.
        pushSetting().performClick(); settle(); pushSetting().performClick(); settle()
        tap("Cancel"); settle()
        assertFalse(PPSDKManager.sharedManager(app).getServiceFlag() || pushSetting().isChecked)
    }

    @Test
    fun leavingTheMembershipSendsTheReasonAndResetsTheAppToCardRegistration() {
        cardScreen()
        menu()
        tap("Leave membership"); settle()
        tap("Other"); type("edittext_reason_leave_others", "moving away"); settle(500)
        tap("I agree"); settle(500)
        tap("Leave"); settle(1000)
        tap("#button_withdraw"); settle()
        // Choosing "Other" sends reason code "09" with the typed text as the comment.
        assertEquals("09", points.withdrawals.single().getString("reason"))
        assertEquals("moving away", points.withdrawals.single().getString("comment"))
        assertTrue("Card registration" in texts())
        // Leaving removes the card number, the PIN and both tokens from the preferences.
        assertEquals(listOf(null, null, null, null), listOf("thirteenDigitCardNo", "pinNo", "brainForceToken", "appApiToken").map { stored(it) })
    }

    /** The withdrawal leads on from the recreated screen. */
    @Test
    fun theWithdrawalWorksAfterTheActivityIsRecreated() {
        cardScreen()
        menu()
        tap("Leave membership"); settle()
        // Recreating the activity on the leave screen must not lose the withdrawal flow.
        scenario.recreate(); settle()
        tap("Other"); type("edittext_reason_leave_others", "moving away"); settle(500)
        tap("I agree"); settle(500)
        tap("Leave"); settle(1000)
        tap("#button_withdraw"); settle()
        assertTrue("Card registration" in texts())
    }

    @Test
    fun aRefusedWithdrawalOffersTheOnlineShopsMyPage() {
        cardScreen()
        menu()
        tap("Leave membership"); settle()
        // Clearing the tokens makes the server refuse the withdrawal.
        points.tokens.clear()
        tap("Reason 1"); tap("I agree"); settle(500)
        tap("Leave"); settle(1000)
        tap("#button_withdraw"); settle()
        assertTrue("The membership could not be ended. Please end it from My page of the online shop." in texts())
        // A refused withdrawal keeps the card registered.
        assertEquals(HANAKO, stored("thirteenDigitCardNo"))
        tap("Log in to the online shop")
        assertEquals("https://www.store.example/front/app/mypage/mypage/", opened())
    }

    private companion object {
        /**
         * The card number registered on the card screen; it must still be stored after a refused
         * withdrawal.
         */
        const val HANAKO = "2900000000018"
    }
}
