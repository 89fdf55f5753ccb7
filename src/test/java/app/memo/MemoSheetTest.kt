/*
 * Drives MemoListViewModel and the sheet's task functions against a real, emptied Realm folder
 * store. A recording MemoView captures what the sheet would display. Tasks run to completion in
 * runBlocking, and run() then waits on the main looper until the reload they start delivers a
 * folder list. The tests check folder creation from a first memo, copy text, which folder is
 * selected after a delete, the ten-folder limit, the completion dialog and moving memos.
 */
package app.memo

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.account.data.MemoFolderRepositoryImpl
import app.api.error.ApiError
import app.model2.MemoFolder
import app.model2.MemoFolderList
import app.realm.MemoFolderDao
import app.realm.initRealm
import app.usecase.FlagStore
import app.usecase.MemoFolderItemService
import app.usecase.MemoFolderManager
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The memo sheet's rules, through its view model and tasks on the device's folder store. */
@RunWith(RobolectricTestRunner::class)
class MemoSheetTest {
    /**
     * The Sheet keeps only the last value from each callback, except completion dialogs, which
     * accumulate. showError rethrows, so any error shown to the sheet fails the test.
     */
    private class Sheet : MemoView {
        /**
         * A null value means no reload has reached the sheet yet; run() resets it before each
         * task.
         */
        var folders: MemoFolderList? = null
        var bound: MemoFolder? = null
        var newFolderActive: Boolean? = null
        val completeDialogs = mutableListOf<MemoFolder>()
        override fun updateFolders(memoFolders: MemoFolderList, selectedFolder: MemoFolder?) { folders = memoFolders }
        override fun updateActiveFolder(activeMemoFolder: MemoFolder) {}
        override fun bindMemoFolder(memoFolder: MemoFolder?) { bound = memoFolder }
        override fun showMoveFolderDialog(memoFolder: MemoFolder) { completeDialogs += memoFolder }
        override fun setNewFolderButtonActive(isActive: Boolean) { newFolderActive = isActive }
        override fun showTutorial() {}
        override fun showError(error: Throwable) = throw error
    }

    private val sheet = Sheet()
    private lateinit var viewModel: MemoListViewModel

    @Before
    fun start() {
        initRealm(ApplicationProvider.getApplicationContext())
        val dao = MemoFolderDao()
        dao.getItems().forEach { dao.removeFolder(it.id) }
        val repository = MemoFolderRepositoryImpl(dao)
        // The tutorial flag always reads as active, and writes to it are ignored.
        val tutorial = object : FlagStore {
            override suspend fun isActive() = true
            override suspend fun setActive(active: Boolean) {}
        }
        viewModel = MemoListViewModel(SavedStateHandle(), WeakReference(sheet), tutorial,
            MemoFolderItemService(repository), MemoFolderManager(repository))
    }

    /** Runs a task as the sheet's lambdas do, then lets the reload it starts reach the sheet. */
    private fun run(task: suspend () -> Unit) {
        // Clearing the folders first makes reloaded() wait for the reload this task starts, not
        // return an older list.
        sheet.folders = null
        runBlocking { task() }
        reloaded()
    }

    /**
     * Tries up to 200 times with a 10 ms sleep, idling the main looper each time, which gives
     * about two seconds for the reload to arrive.
     */
    private fun reloaded(): MemoFolderList {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            sheet.folders?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the sheet was not updated")
    }

    @Test
    fun anItemTypedWithNoFolderStartsTodaysFolderAndIsCopiedBetweenDashedLines() {
        // With an empty store, nothing is bound, and buildCopyText throws ApiError because there
        // is no folder to copy.
        viewModel.reloadFolders()
        assertEquals(0, reloaded().size)
        assertEquals(null, sheet.bound)
        assertThrows(ApiError::class.java) { viewModel.buildCopyText() }

        // Typing with no folder bound creates a folder named after today's month and day. The text
        // becomes its first memo, and later memos are appended to it.
        run { updateDateTitle(viewModel, "milk") }
        run { addMemo(viewModel, "eggs") }

        assertEquals(SimpleDateFormat("MM/dd").format(Date()), sheet.bound?.name)
        assertEquals(listOf("milk", "eggs"), sheet.bound?.memos?.map { it.description })
        // Each memo is preceded by a dashed line and the text ends with one: two memos give line,
        // milk, line, eggs, line.
        val line = "--------------------------------------\n"
        assertEquals("${line}milk\n${line}eggs\n$line", viewModel.buildCopyText())
    }

    @Test
    fun deletingTheSelectedFolderSelectsTheNextOrElseThePreviousAndTenFoldersTurnOffNewFolder() {
        // The ten folders are made through the use case, not a task, so the sheet only sees them
        // after the reload on the next line.
        runBlocking { (0..9).forEach { viewModel.folderUseCase.createFolder("folder $it") } }
        run { viewModel.reloadFolders() }
        // With ten folders, the new-folder button is turned off, and the first folder is bound.
        assertEquals(false, sheet.newFolderActive)
        assertEquals("folder 0", sheet.bound?.name)

        // The bound folder is read right after this call without waiting for a reload, so
        // selection must bind the folder before the call returns.
        runBlocking { selectFolder(viewModel, sheet.folders!![5]) }
        val fifth = sheet.bound!!
        // Deleting the sixth folder binds the one after it. Nine folders remain, which turns the
        // new-folder button back on.
        run { removeFolder(viewModel, fifth) }
        assertEquals("folder 6", sheet.bound?.name)
        assertEquals(true, sheet.newFolderActive)

        runBlocking { selectFolder(viewModel, sheet.folders!!.last()) }
        val last = sheet.bound!!
        // The last folder has no next folder, so the one before it, folder 8, is bound.
        run { removeFolder(viewModel, last) }
        assertEquals("folder 8", sheet.bound?.name)
    }

    @Test
    fun checkingOffTheLastMemoAsksToCompleteTheFolderAndAMovedMemoLeavesItsFolder() {
        run { createFolder(viewModel, "list") }
        run { addMemo(viewModel, "milk") }
        run { addMemo(viewModel, "eggs") }
        // Both memos are read before any change; checkMemo is passed copies with isChecked set to
        // true.
        val milk = sheet.bound!!.memos[0]
        val eggs = sheet.bound!!.memos[1]

        run { checkMemo(viewModel, milk.copy(isChecked = true)) }
        assertEquals(0, sheet.completeDialogs.size)
        // Only when every memo in the folder is checked is the completion dialog shown for that
        // folder; checking the first memo alone showed none.
        run { checkMemo(viewModel, eggs.copy(isChecked = true)) }
        assertEquals(listOf("list"), sheet.completeDialogs.map { it.name })

        run { createFolder(viewModel, "other") }
        val other = sheet.folders!!.first { it.name == "other" }
        // The original, unchecked eggs memo is moved. Afterwards it appears only in the target
        // folder.
        run { moveMemo(viewModel, other, eggs) }
        assertEquals(listOf("milk"), sheet.folders!!.first { it.name == "list" }.memos.map { it.description })
        assertEquals(listOf("eggs"), sheet.folders!!.first { it.name == "other" }.memos.map { it.description })
    }
}
