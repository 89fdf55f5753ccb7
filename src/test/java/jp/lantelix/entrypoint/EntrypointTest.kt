/*
 * Runs the app under Robolectric against stub hosts and checks where a launch leads: the tutorial
 * on a fresh install, card registration or the card screen once the tutorial flag is saved, and
 * the maintenance, force-update and network-error screens. Each test starts from a cleared
 * DataStore and a started stub server, and the server is closed afterwards. started, registered
 * and resumed drive the UI through the Start helpers and return the visible texts, so each
 * assertion only checks which texts are on screen. started sets scenario, which resumed, recreate
 * and close then use, so a test must call started (directly or through registered) first.
 */
package jp.lantelix.entrypoint

import android.app.Activity
import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.common.dataStore
import app.datastore.PreferenceFlagStore
import jp.lantelix.start.Start.Companion.launch
import jp.lantelix.start.Start.Companion.seed
import jp.lantelix.start.Start.Companion.settle
import jp.lantelix.start.Start.Companion.tap
import jp.lantelix.start.Start.Companion.texts
import jp.lantelix.start.Start.Companion.type
import kotlinx.coroutines.runBlocking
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

/** The process start, the entry activity and the splash screen's routing. */
@RunWith(RobolectricTestRunner::class)
class EntrypointTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * appApi is built on the seeded points host, so both stubs start from the same seeded card.
     */
    private val points = PointsServerHost().also { seed(it) }
    private val appApi = AppApiHost(points)

    /**
     * A single stub server carries all three hosts; noServerShowsTheNetworkErrorDialog closes it
     * before launch so that the app finds no server.
     */
    private val server = StubServer(listOf(points, appApi, PpsdkServerHost()))

    /**
     * Clearing the DataStore first keeps a tutorial flag or a registered card from an earlier test
     * in the same process out of this one.
     */
    @Before
    fun start() = runBlocking<Unit> { app.dataStore.edit { it.clear() }; server.start() }

    @After
    fun stop() = server.close()

    private lateinit var scenario: ActivityScenario<Activity>

    private fun started(tutorialSeen: Boolean = true): List<String> {
        // Saving the flag marks the tutorial as seen; with tutorialSeen false nothing is written,
        // so the cleared store makes the app start as on a fresh install.
        if (tutorialSeen) runBlocking { PreferenceFlagStore(app.dataStore).saveFlag(true) }
        scenario = launch(app)
        settle()
        return texts()
    }

    /** The seeded member's card, registered through the card registration screen that the splash (or the tutorial) opens. */
    private fun registered(tutorial: Boolean = false): List<String> {
        started(tutorialSeen = !tutorial)
        // With tutorial true the flag was not saved, so the app opens on the tutorial and these
        // taps walk through it to Start before the registration fields are filled.
        if (tutorial) { tap("Next"); tap("Next"); tap("Start"); settle() }
        type("card_registration_card_no_edittext", "2900000000018")
        type("card_registration_pin_edittext", "1234"); settle(500)
        tap("Register"); settle()
        return texts()
    }

    /** The app to the background and back (onStop, onRestart). */
    private fun resumed(): List<String> {
        // The activity instance is kept here, unlike scenario.recreate, so only the stop and
        // restart path runs before the texts are read.
        scenario.moveToState(Lifecycle.State.CREATED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        settle()
        return texts()
    }

    @Test
    fun aFreshInstallStartsOnTheTutorial() {
        assertTrue(started(tutorialSeen = false).containsAll(listOf("Back", "Next")))
    }

    @Test
    fun withTheTutorialSeenTheSplashGoesToCardRegistrationOrWithACardToTheCardScreen() {
        assertTrue("Card registration" in started())
        registered()
        // The card stays stored across close, since only start clears the DataStore, so the next
        // launch opens the card screen directly.
        scenario.close()
        assertTrue(started().containsAll(listOf("Member card", "1200")))
    }

    @Test
    fun maintenanceStopsTheSplashOnTheMaintenanceScreen() {
        // The stub's maintenance switch is flipped between calls: the splash stops on the
        // maintenance screen and resumed then carries on to card registration without a new
        // launch.
        appApi.maintenance = true
        assertTrue("The service is under maintenance." in started())
        appApi.maintenance = false
        assertTrue("Card registration" in resumed())
    }

    @Test
    fun maintenanceThatEndsAfterTheActivityIsRecreatedGoesOnToCardRegistration() {
        appApi.maintenance = true
        started()
        // The maintenance screen is recreated while maintenance is still on, so the check that
        // ends it must also work on the recreated screen.
        scenario.recreate(); settle()
        appApi.maintenance = false
        assertTrue("Card registration" in resumed())
    }

    @Test
    fun maintenanceThatEndsWhileTheAppIsAwayReturnsAMemberFromTheTutorialToTheCard() {
        // The card was registered through the tutorial, and the return from maintenance must lead
        // to the card and not back to the tutorial.
        registered(tutorial = true)
        appApi.maintenance = true
        assertTrue("The service is under maintenance." in resumed())
        appApi.maintenance = false
        assertTrue(resumed().containsAll(listOf("Member card", "1200")))
    }

    @Test
    fun aRequiredVersionAboveTheAppsShowsTheForceUpdateWithTheCard() {
        // A required version above the app's shows the update screen; at the lower value the card
        // registers normally, and raising it again shows the update prompt with the card's number
        // and PIN still on screen.
        appApi.androidForceUpdateVersion = "9.0.0"
        assertTrue("Update required" in started())
        appApi.androidForceUpdateVersion = "0.0.0"
        scenario.close()
        registered()
        appApi.androidForceUpdateVersion = "9.0.0"
        assertTrue(resumed().containsAll(listOf("2 900000 000018", "PIN 1234", "Update the app")))
    }

    @Test
    fun noServerShowsTheNetworkErrorDialog() {
        server.close()
        assertTrue("Cannot connect. Check the network and try again." in started())
    }

    @Test
    fun aRegisteredCardOpensTheCardTabAndTheTabsSwitchDestinations() {
        assertTrue(registered().containsAll(listOf("Member card", "1200")))
        // No my store is set, so the flyer tab shows its prompt to set one.
        tap("Flyers"); settle()
        assertTrue("Set my store" in texts())
    }
}
