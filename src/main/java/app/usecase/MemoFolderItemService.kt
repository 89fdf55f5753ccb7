/*
 * Edits the memos stored inside a folder that comes from the transaction store. Each edit loads
 * the folder by id and returns quietly if it is missing. Otherwise it builds a new memo list and
 * saves a copy of the folder holding that list. Moving a memo removes it from one folder and then
 * adds its description and checked state to the other.
 */
package app.usecase

import api.TransactionStore
import app.model2.Memo
import app.model2.MemoItemList

class MemoFolderItemService(
    val memoFolderRepository: TransactionStore
) : ActionSender {

    override suspend fun removeMemo(folderId: Int, memoId: Int) {
        val folder = memoFolderRepository.loadFolderById(folderId) ?: return
        val items = folder.memos.toMutableList()
        val memoIndex = items.indexOfFirst { it.id == memoId }
        // An unknown memo id still saves the folder, with its memos unchanged.
        if (memoIndex != -1) {
            items.removeAt(memoIndex)
        }
        memoFolderRepository.saveFolder(folder.copy(memos = MemoItemList(items)))
    }

    override suspend fun updateMemo(folderId: Int, memo: Memo) {
        val folder = memoFolderRepository.loadFolderById(folderId) ?: return
        val items = folder.memos.toMutableList()
        val memoIndex = items.indexOfFirst { it.id == memo.id }
        // The memo is matched by id, so its id stays the same.
        if (memoIndex != -1) {
            items[memoIndex] = memo
        }
        memoFolderRepository.saveFolder(folder.copy(memos = MemoItemList(items)))
    }

    override suspend fun addMemo(folderId: Int, description: String, isChecked: Boolean) {
        val folder = memoFolderRepository.loadFolderById(folderId) ?: return
        val memos = folder.memos
        // A folder holds at most 30 memos.
        if (memos.items.size == 30) return

        // Example: ids 0, 2 and 5 give the new memo id 6. An empty folder starts at id 0.
        val updated = if (memos.size > 0) {
            // The new memo takes the next id after the highest one in use.
            var maxId = 0
            for (i in memos) {
                if (maxId < i.id) maxId = i.id
            }
            maxId += 1
            val newItems = memos.toMutableList()
            newItems.add(Memo(description, maxId, isChecked))
            MemoItemList(newItems)
        } else {
            MemoItemList(arrayListOf(Memo(description, 0, isChecked)))
        }
        memoFolderRepository.saveFolder(folder.copy(memos = updated))
    }

    override suspend fun moveMemo(fromFolderId: Int, toFolderId: Int, item: Memo) {
        // Both folders are checked first, so a missing target folder does not drop the memo from
        // the source folder.
        memoFolderRepository.loadFolderById(fromFolderId) ?: return
        memoFolderRepository.loadFolderById(toFolderId) ?: return
        removeMemo(fromFolderId, item.id)
        // The moved memo gets a new id in the target folder, following addMemo's rule.
        addMemo(toFolderId, item.description, item.isChecked)
    }
}
