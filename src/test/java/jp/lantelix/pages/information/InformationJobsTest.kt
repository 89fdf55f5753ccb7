/*
 * Drives the information tab under Robolectric against local stub servers. Each test registers the
 * card and opens the tab, whose page WebView sits in the first window. The page's buttons open a
 * detail sheet in a new top window. The tests call the WebViewClient taken from the Robolectric
 * shadow directly: they finish a page load or offer a link request, since no page really loads.
 * Window counts taken before a sheet opens let the tests check that it opened and closed.
 */
package jp.lantelix.pages.information

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.common.dataStore
import app.datastore.PreferenceFlagStore
import jp.lantelix.start.Start.Companion.launch
import jp.lantelix.views.loading.CenteringLoader
import jp.lantelix.start.Start.Companion.seed
import jp.lantelix.start.Start.Companion.settle
import jp.lantelix.start.Start.Companion.tap
import jp.lantelix.start.Start.Companion.texts
import jp.lantelix.start.Start.Companion.type
import jp.lantelix.start.Start.Companion.views
import jp.lantelix.start.Start.Companion.windows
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

/** The information tab's web page and the detail sheet that its buttons open. */
@RunWith(RobolectricTestRunner::class)
class InformationJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val points = PointsServerHost().also { seed(it) }
    private val server = StubServer(listOf(points, AppApiHost(points), PpsdkServerHost()))
    private lateinit var scenario: ActivityScenario<Activity>

    @Before
    fun start() = runBlocking<Unit> { app.dataStore.edit { it.clear() }; server.start() }

    @After
    fun stop() = server.close()

    /** The information tab, opened from the card screen of the seeded member. */
    private fun information(): WebView {
        // The saved flag skips the tutorial.
        runBlocking { PreferenceFlagStore(app.dataStore).saveFlag(true) }
        scenario = launch(app); settle()
        type("card_registration_card_no_edittext", "2900000000018")
        type("card_registration_pin_edittext", "1234"); settle(500)
        tap("Register"); settle()
        tap("Notices"); settle()
        // The tab's WebView is in the first window; sheets open in later windows.
        return web(windows().first())
    }

    private fun web(root: android.view.View) = views(root).filterIsInstance<WebView>().single()

    /**
     * Waits for the sheet's window to open, then returns the one WebView in the top window.
     */
    private fun sheet(button: String): WebView { tap(button); settle(1000); return web(windows().last()) }

    private fun back() = windows().last().let { root ->
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        // Waits long enough for a sheet to close, so window counts are stable afterwards.
        settle(1000)
    }

    /**
     * A minimal main-frame GET request with a user gesture, no redirect and no headers; only the
     * URL varies between calls.
     */
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theNoticesTabShowsTheStoreSiteAndItsButtonsOpenTheSaleAndNoticePagesInASheet() {
        val page = information()
        // The window count before any sheet opens, so opening and closing can be checked as one
        // more and back again.
        val base = windows().size
        assertEquals("https://www.store.example/", shadowOf(page).lastLoadedUrl)
        assertTrue(texts().containsAll(listOf("Information", "Sales", "Notices")))
        // The loader shows until the page has loaded.
        val loader = views(windows().first()).single { it is CenteringLoader }
        assertTrue(loader.isShown)
        // Calls onPageFinished directly, because no real page load finishes in the test.
        shadowOf(page).webViewClient.onPageFinished(page, "https://www.store.example/"); settle(500)
        assertFalse(loader.isShown)

        assertEquals("https://www.store.example/sale/", shadowOf(sheet("Sales")).lastLoadedUrl)
        // Each detail sheet adds exactly one window.
        assertEquals(base + 1, windows().size)
        views(windows().last()).first { it.contentDescription == "Close" }.performClick(); settle(1000)
        assertEquals(base, windows().size)
        assertEquals("https://www.store.example/news/", shadowOf(sheet("Notices")).lastLoadedUrl)
    }

    @Test
    fun theDetailSheetGoesBackInItsPageFirstAndSendsOtherSitesAndPdfsOutside() {
        information()
        val base = windows().size
        val web = sheet("Notices")
        val client = shadowOf(web).webViewClient
        // False means a link within the site's news path stays inside the sheet's WebView.
        assertFalse(client.shouldOverrideUrlLoading(web, link("https://www.store.example/news/12")))
        listOf("https://www.example.org/", "https://www.store.example/news/flyer.pdf").forEach {
            assertTrue(client.shouldOverrideUrlLoading(web, link(it)))
            // True means the client handled the URL itself by starting an outside activity whose
            // data is that same URL; this covers both another site and a PDF.
            assertEquals(it, shadowOf(app).nextStartedActivity.dataString)
        }

        shadowOf(web).setCanGoBack(true)
        back()
        // With history present, back goes back once in the page and the sheet stays open.
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertEquals(base + 1, windows().size)
        shadowOf(web).setCanGoBack(false)
        back()
        // Without history, the same back press closes the sheet.
        assertEquals(base, windows().size)
    }
}
