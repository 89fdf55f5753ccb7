/*
 * Drives the shopping memo sheet, its tutorial and the recipe page's memo links end to end under
 * Robolectric. Each test preloads or clears the memo folders and preferences, registers the seeded
 * card on the launched activity, then works on views that it finds by text, id or content
 * description. Results are checked on screen and in the folders read back through MemoFolderDao,
 * as well as in the clipboard, toasts, started activities and the data store. start and stop empty
 * the folders around every test, and start also clears the data store before the stub server
 * starts. cardScreen must run before any helper that uses scenario.
 */
package jp.lantelix.pages.memo

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.common.dataStore
import app.datastore.PreferenceFlagStore
import app.realm.MemoFolderDao
import app.realm.model.Checklist
import app.realm.model.Photo
import app.realm.model.TodoItem
import io.realm.RealmList
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.AppApiHost
import stubs.PointsServerHost
import stubs.PpsdkServerHost
import stubs.StubServer

/** The shopping memo sheet, its tutorial and the recipe list that adds ingredients to it. */
@RunWith(RobolectricTestRunner::class)
class MemoJobsTest {
    /**
     * The one application context serves the data store, the content resolver for pictures and the
     * clipboard service.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The points host is seeded before the server wraps it, and AppApiHost gets this same
     * instance, so both hosts see the same seeded data.
     */
    private val points = PointsServerHost().also { seed(it) }
    /**
     * Started in start and closed in stop, so each test gets its own running server.
     */
    private val server = StubServer(listOf(points, AppApiHost(points), PpsdkServerHost()))
    /**
     * Used both to preload folders before launch and to read back what the screens stored.
     */
    private val folders = MemoFolderDao()
    /**
     * Only cardScreen sets this, so activity(), recreate and onActivity calls need cardScreen to
     * have run first.
     */
    private lateinit var scenario: ActivityScenario<Activity>
    /**
     * The folder made by typing the first memo is expected to carry this MM/dd title, and tests
     * compare against it.
     */
    private val today = SimpleDateFormat("MM/dd").format(Date())

    /**
     * Folders are removed and every preference is cleared before the server starts, so no folder,
     * tutorial flag or login from an earlier test carries over.
     */
    @Before
    fun start() = runBlocking<Unit> { forget(); app.dataStore.edit { it.clear() }; server.start() }

    /**
     * The folders are emptied again so that later test classes sharing the same Realm start
     * without memo data.
     */
    @After
    fun stop() { forget(); server.close() }

    /** The memo folders live in the process-wide Realm stand-in. */
    private fun forget() = folders.getItems().forEach { folders.removeFolder(it.id) }

    /** The card screen of the seeded member, with the memo tutorial seen unless [tutorialSeen] is false. */
    private fun cardScreen(tutorialSeen: Boolean = true) {
        // The data store edits suspend, so they run blocking, and they are written before launch
        // so the activity starts with these values.
        runBlocking {
            PreferenceFlagStore(app.dataStore).saveFlag(true)
            if (tutorialSeen) app.dataStore.edit { it[TUTORIAL] = true }
        }
        // The activity must exist before the registration fields can be typed into.
        scenario = launch(app); settle()
        // This card number and PIN pair is what the registration form submits; the menu tests use
        // the same number.
        type("card_registration_card_no_edittext", "2900000000018")
        type("card_registration_pin_edittext", "1234"); settle(500)
        tap("Register"); settle()
    }

    /**
     * Searches the windows from the topmost down and returns the first shown view whose
     * description matches; firstNotNullOf throws if no window has one, which fails the test at
     * that step.
     */
    private fun described(text: String) = windows().reversed().firstNotNullOf { root ->
        views(root).firstOrNull { it.isShown && it.contentDescription == text }
    }

    /** Opens the memo sheet from the header's memo button. */
    private fun openMemo(): List<String> { described("Memo").performClick(); settle(1000); return texts(windows().last()) }

    /** Types a memo into the sheet's input and presses Done. */
    private fun enter(text: String) {
        (find("#edittext_memo") as EditText).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        // Waits before the caller reads the list, so the new row is there to check.
        settle(1000)
    }

    /**
     * Rows come in view-tree order within the topmost window, so index 1 in the first test is the
     * second memo, "eggs".
     */
    private fun rows(id: Int) = views(windows().last()).filter { it.id == id && it.isShown }

    /** A picture that the content resolver serves at [uri]. */
    private fun picture(uri: String) = Uri.parse(uri).also {
        // A 2×2 ARGB bitmap compressed to PNG at quality 100 gives real image bytes to decode.
        val png = ByteArrayOutputStream().also { out -> Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out) }
        // After this, opening the URI through the app's content resolver yields these PNG bytes.
        shadowOf(app.contentResolver).registerInputStream(it, ByteArrayInputStream(png.toByteArray()))
    }

    /**
     * Captures what read returns on the activity thread; value!! fails the test if read gave null,
     * for instance when no activity was started for a result.
     */
    private fun <T> activity(read: (Activity) -> T): T { var value: T? = null; scenario.onActivity { value = read(it) }; return value!! }

    @Test
    fun aMemoIsTypedEditedCopiedAndCheckedOffUntilTheDoneFolderIsDeleted() {
        cardScreen()
        // With no folders the sheet shows only its heading and the hint to make a folder.
        assertTrue(openMemo().containsAll(listOf("Shopping memo", "Make a folder to start a memo")))
        // Typing a memo with no folder yet creates a folder titled with today's MM/dd date, as the
        // assertion below checks.
        enter("milk")
        enter("eggs")
        assertTrue(texts(windows().last()).containsAll(listOf(today, "milk", "eggs")))

        // Index 1 is the edit icon of the second row, so "eggs" becomes "6 eggs".
        rows(R.id.image_memo_item_edit)[1].performClick(); settle(500)
        type("edittext", "6 eggs"); tap("Save"); settle(1000)
        assertTrue(texts(windows().last()).containsAll(listOf("milk", "6 eggs")))

        tap("Copy")
        val line = "--------------------------------------\n"
        // Every memo is preceded by a dashed line and one more closes the text; for two memos that
        // gives three dashed lines.
        assertEquals("${line}milk\n${line}6 eggs\n$line", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("Memo copied", ShadowToast.getTextOfLatestToast())

        // Checking every item is what brings up the prompt to delete the finished folder.
        rows(R.id.check_box_memo_item).forEach { it.performClick(); settle(1000) }
        assertTrue("Shopping done? Delete this folder?" in texts(windows().last()))
        tap("Delete"); settle(1000)
        // Delete removes the folder from storage, not only from the screen.
        assertEquals(emptyList<Checklist>(), folders.getItems())
        assertTrue("Make a folder to start a memo" in texts(windows().last()))
    }

    @Test
    fun aMemoMovesToANewFolderAndAFolderKeepsOnePhotoFromAlbumOrCamera() {
        cardScreen()
        openMemo()
        enter("milk")
        // A second folder must exist for the move dialog's spinner to offer a target.
        tap("#image_new_folder"); settle(500)
        type("edittext", "party"); tap("Add"); settle(1000)
        // single() holds because the only memo, "milk", has the only folder icon.
        rows(R.id.image_memo_item_folder).single().performClick(); settle(500)
        val spinner = views(windows().last()).filterIsInstance<Spinner>().single()
        // Picks the spinner position whose item is "party"; first throws if no such item exists.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == "party" })
        tap("Move"); settle(1000)
        // Moving leaves today's folder in place but empty.
        assertEquals(mapOf(today to listOf(), "party" to listOf("milk")),
            folders.getItems().associate { it.title to it.items.map { m -> m.description } })

        tap("Photo"); settle(500)
        tap("#image_album"); settle(500)
        // The album button must have started an activity for a result; its intent is what the
        // result is matched against.
        val album = activity { shadowOf(it).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, album.intent.action)
        // Returning RESULT_OK with the registered picture's URI as data is how the album choice
        // reaches the app.
        activity { shadowOf(it).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(picture("content://album/1"))) }
        settle(1000)
        assertEquals("content://album/1", folders.getItems().first { it.title == today }.photo?.imagePath)
        // The photo label is the yyyy/MM/dd date followed by " Photo".
        assertTrue(texts(windows().last()).containsAll(listOf(SimpleDateFormat("yyyy/MM/dd").format(Date()) + " Photo", "Delete photo")))

        // The camera permission is granted up front, so tapping the camera goes straight to the
        // capture intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tap("Photo"); settle(500)
        tap("#image_camera"); settle(500)
        val camera = activity { shadowOf(it).nextStartedActivityForResult }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera writes to the URI it passed as EXTRA_OUTPUT, so the picture is registered
        // there and the result below carries no data.
        val shot = picture(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.toString())
        activity { shadowOf(it).receiveResult(camera.intent, Activity.RESULT_OK, null) }
        settle(1000)
        // Across all folders only one photo remains, and it is the shot, so the camera photo
        // replaced the album one.
        assertEquals(listOf(shot.toString()), folders.getItems().mapNotNull { it.photo?.imagePath })
    }

    @Test
    fun aFolderIsRenamedLosesAMemoAndItsPhotoAndIsThenDeleted() {
        // The two items have positions 0 and 1, and the photo's stored timestamp gives the
        // "2025/01/01 Photo" label checked below.
        folders.saveFolders(listOf(Checklist(1, "list", RealmList<TodoItem>().apply { add(TodoItem("milk", 0, false)); add(TodoItem("eggs", 1, false)) },
            photo = Photo("content://album/1", "2025/01/01 10:00:00"))))
        // Registers the photo's URI so the sheet can load the stored picture.
        picture("content://album/1")
        cardScreen()
        assertTrue(openMemo().containsAll(listOf("list", "milk", "eggs", "2025/01/01 Photo")))
        tap("#image_folder_edit"); settle(500)
        type("edittext", "market"); tap("Save"); settle(1000)
        // Index 0 is the delete icon of "milk", which the confirmation then names.
        rows(R.id.image_memo_item_delete)[0].performClick(); settle(500)
        assertTrue("Delete \"milk\"?" in texts(windows().last()))
        tap("#button_delete"); settle(1000)
        tap("Delete photo"); settle(1000)
        assertEquals(listOf("market" to listOf("eggs")), folders.getItems().map { it.title to it.items.map { m -> m.description } })
        // Deleting the photo clears the field, so photo reads back as null.
        assertEquals(null, folders.getItems().single().photo)
        tap("#image_folder_delete"); settle(500)
        tap("#button_delete"); settle(1000)
        assertEquals(emptyList<Checklist>(), folders.getItems())
    }

    /** A recreated activity shows the memo sheet with its folder again, and the dialog that was open over it. */
    @Test
    fun theMemoSheetAndItsDialogsAreShownAgainWhenTheActivityIsRecreated() {
        folders.saveFolders(listOf(Checklist(1, "list", RealmList<TodoItem>().apply { add(TodoItem("milk", 0, false)) })))
        cardScreen()
        openMemo()
        rows(R.id.image_memo_item_delete)[0].performClick(); settle(500)
        // The delete confirmation is still open when the activity is recreated.
        scenario.recreate(); settle()
        // texts() reads every window, so both the restored dialog and the sheet under it are
        // found.
        assertTrue(texts().containsAll(listOf("Delete \"milk\"?", "list", "milk")))
        tap("Cancel"); settle(500)
        // With the only item checked, the done prompt appears; single() across all windows makes
        // sure just one checkbox is shown.
        windows().flatMap { views(it) }.single { it.id == R.id.check_box_memo_item && it.isShown }.performClick(); settle(1000)
        scenario.recreate(); settle()
        // Counting keeps a prompt restored twice after recreation from passing the test.
        assertEquals(1, texts().count { it == "Shopping done? Delete this folder?" })
        tap("Delete"); settle(1000)
        assertEquals(emptyList<Checklist>(), folders.getItems())
    }

    @Test
    fun tenFoldersTurnOffNewFolderAndThirtyMemosHideTheInput() {
        // Ten folders, and only folder 1 gets thirty items, at positions 0 to 29.
        folders.saveFolders((1..10).map { id ->
            Checklist(id, "folder $id", RealmList<TodoItem>().apply { if (id == 1) repeat(30) { add(TodoItem("item $it", it, false)) } })
        })
        cardScreen()
        assertTrue(openMemo().containsAll(listOf("folder 1", "item 0")))
        (find("#recycler_view_memo_list") as RecyclerView).scrollToPosition(31); settle(500)
        // At thirty memos the hint text stays but the input field is gone.
        assertTrue("Type an item and press enter" in texts(windows().last()) && find("#edittext_memo") == null)
        tap("#image_new_folder"); settle(500)
        // With ten folders the new-folder button opens no dialog with "Add".
        assertTrue("Add" !in texts())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMemoTutorialOpensUntilSeenAndPagesThroughFivePages() {
        // Without the tutorial flag, opening the sheet brings up the tutorial.
        cardScreen(tutorialSeen = false)
        openMemo()
        // The pager sets Next's text while it lays out, so that text's layout is made when it is drawn (onPreDraw).
        for (button in listOf("#button_back", "#button_next")) (find(button) as TextView).run { onPreDraw(); assertTrue(layout.height <= height - totalPaddingTop - totalPaddingBottom) }
        // The tutorial must come back after recreation with its image loaded.
        scenario.recreate(); settle()
        assertTrue((find("#imageview_tutorial") as ImageView).drawable != null)
        // Four taps on Next reach the fifth page, where the button reads "Start".
        repeat(4) { assertEquals("Next", (find("#button_next") as TextView).text); tap("#button_next"); settle(500) }
        assertEquals("Start", (find("#button_next") as TextView).text)
        tap("#button_next"); settle(500)
        assertTrue(find("#button_next") == null)
        // Pressing Start stores the flag, so the tutorial opens only until it is seen.
        assertEquals(true, runBlocking { app.dataStore.data.first()[TUTORIAL] })
    }

    /**
     * Only the URL differs between requests; the other answers make each request a main-frame GET
     * made by a gesture.
     */
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun recipes(): WebView {
        cardScreen()
        tap("Recipes"); settle()
        // The WebView is looked for in the first window, the activity's own, and not in a dialog.
        return views(windows().first()).filterIsInstance<WebView>().single()
    }

    @Test
    fun addToMemoOnARecipePagePutsItsIngredientsInAFolderNamedAfterTheRecipe() {
        val web = recipes()
        // Opening Recipes loads the shop's recipe page.
        assertEquals("https://www.shop.example/recipe", shadowOf(web).lastLoadedUrl)
        // The query is the URI-encoded concatenation of two JSON objects with the same title, so
        // both items end up in one folder named "Curry".
        val all = "https://www.shop.example/recipe/memoAllButton?" + Uri.encode("""{"title":"Curry","item":["onion"]}{"title":"Curry","item":["carrot"]}""")
        // Returning true means the app handled the link itself instead of loading it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link(all)))
        settle(1000)
        assertEquals("Added to today's memo", ShadowToast.getTextOfLatestToast())
        assertTrue(openMemo().containsAll(listOf("Curry", "onion", "carrot")))
    }

    @Test
    fun aSingleMemoButtonAddsItsFirstItemAndOtherSitesOrPdfsOpenOutside() {
        val web = recipes()
        val one = "https://www.shop.example/recipe/memoButton?param=" + Uri.encode("""{"title":"Salad","item":["lettuce","tomato"]}""")
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link(one)))
        settle(1000)
        // The memoButton link adds only the first item, "lettuce", of the two it lists.
        assertEquals(listOf("lettuce"), folders.getItems().single().items.map { it.description })
        // A recipe page on the shop site returns false, so the WebView loads it itself.
        assertTrue(!shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link("https://www.shop.example/recipe/12")))
        listOf("https://www.example.org/", "https://www.shop.example/recipe/card.pdf").forEach {
            // Another site and a PDF on the shop site are both consumed and opened in a started
            // activity carrying that URL.
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link(it)))
            assertEquals(it, shadowOf(app).nextStartedActivity.dataString)
        }
    }

    private companion object {
        /**
         * The preference key that the tutorial's completion is stored under; tests set it to skip
         * the tutorial and read it after Start.
         */
        val TUTORIAL = booleanPreferencesKey("isFinishMemoTutorial")
    }
}
