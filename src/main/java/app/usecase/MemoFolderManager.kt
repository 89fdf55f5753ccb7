/*
 * Manages memo folders kept in a TransactionStore. Save, delete and the lookups pass straight
 * through. createFolder picks the next id from the loaded list, and update replaces a folder's
 * memoPicture. The class keeps no state, so every id or name search reloads the whole list from
 * the store.
 */
package app.usecase

import api.TransactionStore
import app.model2.MemoFolder
import app.model2.MemoFolderList
import app.model2.MemoItemList
import app.model2.MemoPicture
import java.text.SimpleDateFormat
import java.util.Date

class MemoFolderManager(
    private val memoFolderRepository: TransactionStore
) : MemoViewModel {

    override suspend fun save(memoFolder: MemoFolder) {
        memoFolderRepository.saveFolder(memoFolder)
    }

    override suspend fun delete(memoFolderId: Int) {
        memoFolderRepository.deleteFolder(memoFolderId)
    }

    override suspend fun loadAllRecords(): MemoFolderList? {
        return memoFolderRepository.loadFolders()
    }

    override suspend fun findById(memoFolderId: Int): MemoFolder? {
        return memoFolderRepository.loadFolderById(memoFolderId)
    }

    override suspend fun createFolder(folderName: String): Int {
        val memoFolders = memoFolderRepository.loadFolders()
        var maxId = 0
        // An empty or missing list keeps id 0; otherwise the next id follows the highest one
        if (memoFolders != null && !memoFolders.isEmpty()) {
            // With folders whose ids are 2 and 5, the loop leaves maxId at 5 and the increment
            // makes 6. A list holding only id 0 gives 1, and so does one holding only negative
            // ids, since maxId starts at 0.
            memoFolders.forEach { memoFolder ->
                if (maxId < memoFolder.id) maxId = memoFolder.id
            }
            maxId++
        }
        val memoFolder = MemoFolder(
            id = maxId,
            name = folderName,
            memos = MemoItemList(arrayListOf()),
            createdAt = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date()),
            memoPicture = null,
        )
        // The new folder is written with addFolder, not saveFolder.
        memoFolderRepository.addFolder(memoFolder)
        // Returns the id just assigned, which callers can pass to findById.
        return maxId
    }

    override suspend fun findByName(folderName: String): MemoFolder? {
        // Returns the first folder whose name matches exactly, so later folders with the same name
        // are never returned.
        val memoFolders = memoFolderRepository.loadFolders() ?: return null
        memoFolders.forEach { memoFolder ->
            if (memoFolder.name == folderName) {
                return memoFolder
            }
        }
        return null
    }

    override suspend fun update(memoFolderId: Int, password: String?) {
        val memoFolder = memoFolderRepository.loadFolderById(memoFolderId)
        // An unknown id does nothing. A null password clears memoPicture. Otherwise memoPicture
        // gets the password and the current time.
        memoFolder?.let {
            memoFolderRepository.saveFolder(
                it.copy(
                    memoPicture = password?.let { pass ->
                        MemoPicture(
                            pass,
                            SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date())
                        )
                    }
                ))
        }
    }

}
