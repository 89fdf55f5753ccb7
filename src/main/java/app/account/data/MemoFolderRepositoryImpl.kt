package app.account.data

import api.TransactionStore
import app.realm.model.Checklist
import app.realm.model.Photo
import app.realm.model.TodoItem
import io.realm.RealmList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model2.Memo
import app.model2.MemoFolder
import app.model2.MemoFolderList
import app.model2.MemoItemList
import app.model2.MemoPicture
import selection.ItemStore

class MemoFolderRepositoryImpl(
    private val memoFolderDao: ItemStore,
) : TransactionStore {

    private fun MemoFolder.toRealm(): List<Checklist> {
        return listOf(
            Checklist(
                id = this.id,
                title = this.name,
                items = RealmList<TodoItem>().apply {
                    addAll(memos.map {
                        TodoItem(
                            description = it.description,
                            priority = it.id,
                            isCompleted = it.isChecked
                        )
                    })
                },
                createdAt = this.createdAt,
                photo = this.memoPicture?.let {
                    Photo(
                        imagePath = it.imagePath,
                        createdAt = it.createdAt
                    )
                }
            )
        )
    }

    private fun Checklist.fromRealm(): MemoFolder {
        return MemoFolder(
            id = this.id,
            name = this.title,
            memos = this.items.map {
                Memo(
                    id = it.priority,
                    description = it.description,
                    isChecked = it.isCompleted
                )
            }.let {
                MemoItemList(it)
            },
            createdAt = this.createdAt,
            memoPicture = this.photo?.let {
                MemoPicture(
                    imagePath = it.imagePath,
                    createdAt = it.createdAt
                )
            }
        )
    }

    override suspend fun loadFolders(): MemoFolderList? {
        return withContext(Dispatchers.IO) {
            val items = memoFolderDao.getItems()
            // A null from getItems is passed on as null. If getItems returns an empty collection
            // instead, the result is an empty MemoFolderList.
            if (null == items)
                null
            else
                MemoFolderList(items.map { it.fromRealm() })
        }
    }

    override suspend fun loadFolderById(folderId: Int): MemoFolder? {
        return withContext(Dispatchers.IO) {
            val item = memoFolderDao.getFolder(folderId)
            // Returns null when getFolder finds nothing for folderId.
            if (null == item) null
            else (item).fromRealm()
        }
    }

    /**
     * saveFolder and addFolder both pass the converted folder to saveFolders, so a save
     * and an update behave identically.
     */
    override suspend fun saveFolder(folder: MemoFolder) {
        return withContext(Dispatchers.IO) {
            memoFolderDao.saveFolders(folder.toRealm())
        }
    }

    override suspend fun addFolder(folder: MemoFolder) {
        return withContext(Dispatchers.IO) {
            memoFolderDao.saveFolders(folder.toRealm())
        }
    }

    override suspend fun deleteFolder(folderId: Int) {
        return withContext(Dispatchers.IO) {
            // Deletes by id alone, without loading or converting the folder first.
            memoFolderDao.removeFolder(folderId)
        }
    }
}
