/*
 * Keeps memo folders only in the in-memory folders field. Every write copies it into a new mutable
 * list, edits the copy and assigns a fresh MemoFolderList, so an object returned earlier by
 * loadFolders is not changed by later writes.
 */
package app.api

import api.TransactionStore
import app.model2.MemoFolder
import app.model2.MemoFolderList

class MemoFolderCache(memoFolderRepository: TransactionStore) : TransactionStore {

    val repository = memoFolderRepository
    var folders = MemoFolderList(mutableListOf())

    override suspend fun loadFolderById(id: Int): MemoFolder? {
        return folders.find { it.id == id }
    }

    /**
     * Appends without checking ids, so a duplicate id is kept, and loadFolderById then returns the
     * first match.
     */
    override suspend fun addFolder(memoFolder: MemoFolder) {
        val folders = folders.toMutableList()
        folders.add(memoFolder)
        this.folders = MemoFolderList(folders)
    }

    /**
     * Replaces the first folder with the same id at its position; if no id matches, an equal list
     * is reassigned and nothing is added.
     */
    override suspend fun saveFolder(memoFolder: MemoFolder) {
        val folders = folders.toMutableList()

        folders.find { it.id == memoFolder.id }?.let { folder ->
            val index = folders.indexOf(folder)
            folders[index] = memoFolder
        }
        this.folders = MemoFolderList(folders)
    }

    override suspend fun loadFolders(): MemoFolderList {
        return folders
    }

    /**
     * Removes only the first folder with that id; a missing id leaves the contents as they were.
     */
    override suspend fun deleteFolder(id: Int) {
        val folders = folders.toMutableList()

        folders.find { it.id == id }?.let { folder ->
            folders.remove(folder)
        }
        this.folders = MemoFolderList(folders)
    }
}
