/*
 * Drives MemoFolderViewModel.registerMemos against a real Realm folder store. It checks both the
 * result the viewer is shown and the memos that are kept. The viewer only records results, and
 * register() waits for a new one by idling the main looper. Every test starts from an empty folder
 * store, so folder counts and titles depend only on that test.
 */
package app.lanrofen

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.account.data.MemoFolderRepositoryImpl
import app.realm.MemoFolderDao
import app.realm.initRealm
import app.usecase.MemoFolderItemService
import app.usecase.MemoFolderManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Add ingredients to memo" on the recipe page: one folder per recipe, at most 10 folders. */
@RunWith(RobolectricTestRunner::class)
class RecipeMemoTest {
    /**
     * Results are kept in the order they are shown; register() compares the size before and after
     * a call to find the new one.
     */
    private val results = mutableListOf<MemoRegisterResult>()
    private val viewer = object : MemoFolderViewer {
        override fun showResult(result: MemoRegisterResult) { results += result }
    }
    private lateinit var folders: MemoFolderManager
    private lateinit var viewModel: MemoFolderViewModel

    @Before
    fun start() {
        // Realm must be initialised before the DAO is used. Deleting every folder keeps folders
        // made by earlier tests from counting toward the ten-folder limit.
        initRealm(ApplicationProvider.getApplicationContext())
        val dao = MemoFolderDao()
        dao.getItems().forEach { dao.removeFolder(it.id) }
        val repository = MemoFolderRepositoryImpl(dao)
        folders = MemoFolderManager(repository)
        viewModel = MemoFolderViewModel(SavedStateHandle(), WeakReference(viewer), folders, MemoFolderItemService(repository))
    }

    /**
     * Returns the first result shown after this call. It tries up to 200 times, idling the main
     * looper so posted callbacks run, then sleeps 10 ms, which gives about two seconds before
     * failing.
     */
    private fun register(title: String, vararg items: String): MemoRegisterResult {
        val count = results.size
        viewModel.registerMemos(title, items.toList())
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (results.size > count) return results.last()
            Thread.sleep(10)
        }
        throw AssertionError("no result shown")
    }

    /**
     * Returns null when no folder has that title; otherwise the memo descriptions in their stored
     * order.
     */
    private fun memosOf(title: String) = runBlocking { folders.findByName(title) }?.memos?.map { it.description }

    @Test
    fun aRecipeGetsItsOwnFolderAndOnlyMissingIngredientsAreAddedLater() {
        assertEquals(MemoRegisterResult.REGISTER_COMPLETED, register("Curry", "onion", "carrot"))
        assertEquals(listOf("onion", "carrot"), memosOf("Curry"))

        // When every given ingredient is already in the folder, nothing is added. A mix adds only
        // the missing ones at the end: onion is kept once and potato is appended after carrot.
        assertEquals(MemoRegisterResult.ALREADY_REGISTERED, register("Curry", "carrot"))
        assertEquals(MemoRegisterResult.REGISTER_COMPLETED, register("Curry", "onion", "potato"))
        assertEquals(listOf("onion", "carrot", "potato"), memosOf("Curry"))
    }

    @Test
    fun anEleventhFolderIsRefusedButAnExistingRecipeStillTakesIngredients() {
        // Ten folders are created directly through the manager, which reaches the limit before the
        // view model is used.
        runBlocking { (1..10).forEach { folders.createFolder("recipe $it") } }

        assertEquals(MemoRegisterResult.FOLDER_IS_FULL_ERROR, register("Curry", "onion"))
        // The refused recipe gets no folder at all, not even an empty one.
        assertEquals(null, memosOf("Curry"))
        // The folder limit only blocks new folders; a title that already has a folder still takes
        // ingredients.
        assertEquals(MemoRegisterResult.REGISTER_COMPLETED, register("recipe 3", "salt"))
        assertEquals(listOf("salt"), memosOf("recipe 3"))
    }
}
