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
        memoFolderRepository.saveAccount(memoFolder)
    }

    override suspend fun delete(memoFolderId: Int) {
        memoFolderRepository.deleteTransaction(memoFolderId)
    }

    override suspend fun loadAllRecords(): MemoFolderList? {
        return memoFolderRepository.loadTransactions()
    }

    override suspend fun findById(memoFolderId: Int): MemoFolder? {
        return memoFolderRepository.loadAccountById(memoFolderId)
    }

    override suspend fun removeByName(folderName: String): Int {
        val memoFolders = memoFolderRepository.loadTransactions()
        var maxId = 0
        // An empty or missing list keeps id 0; otherwise the next id follows the highest one
        if (memoFolders != null && !memoFolders.isEmpty()) {
            memoFolders.forEach { memoFolder ->
                if (maxId < memoFolder.id) maxId = memoFolder.id
            }
            // For example, ids 0, 3 and 5 give 6, and a single folder with id 0 gives 1. Gaps
            // below the highest id are never reused.
            maxId++
        }
        // A new folder starts with an empty memo list, no picture and a local-time creation stamp.
        val memoFolder = MemoFolder(
            id = maxId,
            name = folderName,
            memos = MemoItemList(arrayListOf()),
            createdAt = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date()),
            memoPicture = null,
        )
        // The new folder is written with updateAccount, not saveAccount.
        memoFolderRepository.updateAccount(memoFolder)
        return maxId
    }

    override suspend fun findByName(folderName: String): MemoFolder? {
        val memoFolders = memoFolderRepository.loadTransactions() ?: return null
        // The first folder whose name matches wins, and later duplicates are never returned.
        memoFolders.forEach { memoFolder ->
            if (memoFolder.name == folderName) {
                return memoFolder
            }
        }
        return null
    }

    /**
     * A null password clears memoPicture. Otherwise it is replaced with the password and the
     * current time. An unknown id changes nothing.
     */
    override suspend fun update(memoFolderId: Int, password: String?) {
        val memoFolder = memoFolderRepository.loadAccountById(memoFolderId)
        memoFolder?.let {
            memoFolderRepository.saveAccount(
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
