package jp.lantelix.entrypoint

import android.app.Application
import androidx.datastore.preferences.core.edit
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

/** J01–J03, J40–J42: the process start, the entry activity and the splash screen's routing. */
@RunWith(RobolectricTestRunner::class)
class EntrypointTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val points = PointsServerHost().also { seed(it) }
    private val appApi = AppApiHost(points)

    private val server = StubServer(listOf(points, appApi, PpsdkServerHost()))

    @Before
    fun start() = runBlocking<Unit> { app.dataStore.edit { it.clear() }; server.start() }

    @After
    fun stop() = server.close()

    private fun started(tutorialSeen: Boolean = true): List<String> {
        if (tutorialSeen) runBlocking { PreferenceFlagStore(app.dataStore).saveFlag(true) }
        launch(app)
        settle()
        return texts()
    }

    @Test
    fun aFreshInstallStartsOnTheTutorial() {
        assertTrue(started(tutorialSeen = false).containsAll(listOf("Back", "Next")))
    }

    @Test
    fun withTheTutorialSeenAndNoCardTheSplashGoesToCardRegistration() {
        assertTrue("Card registration" in started())
    }

    @Test
    fun maintenanceStopsTheSplashOnTheMaintenanceScreen() {
        appApi.maintenance = true
        assertTrue("The service is under maintenance." in started())
    }

    @Test
    fun aRequiredVersionAboveTheAppsShowsTheForceUpdate() {
        appApi.androidForceUpdateVersion = "9.0.0"
        assertTrue("Update required" in started())
    }

    @Test
    fun noServerShowsTheNetworkErrorDialog() {
        server.close()
        assertTrue("Cannot connect. Check the network and try again." in started())
    }

    @Test
    fun aRegisteredCardOpensTheCardTabAndTheTabsSwitchDestinations() {
        started()
        type("card_registration_card_no_edittext", "2900000000018")
        type("card_registration_pin_edittext", "1234"); settle(500)
        tap("Register"); settle()
        assertTrue(texts().containsAll(listOf("Member card", "1200")))
        tap("Flyers"); settle()
        assertTrue("Set my store" in texts())
    }
}
