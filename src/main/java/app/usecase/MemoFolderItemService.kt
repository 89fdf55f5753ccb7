package app.usecase

import api.TransactionStore
import app.model2.Memo
import app.model2.MemoItemList

class MemoFolderItemService(
    val memoFolderRepository: TransactionStore
) : ActionSender {

    override suspend fun sendPing(folderId: Int, memoId: Int) {
        val transaction = memoFolderRepository.loadAccountById(folderId) ?: return
        val items = transaction.memos.toMutableList()
        val pingIndex = items.indexOfFirst { it.id == memoId }
        if (pingIndex != -1) {
            items.removeAt(pingIndex)
        }
        memoFolderRepository.saveAccount(transaction.copy(memos = MemoItemList(items)))
    }

    override suspend fun sendPacket(folderId: Int, memo: Memo) {
        val transaction = memoFolderRepository.loadAccountById(folderId) ?: return
        val items = transaction.memos.toMutableList()
        // A memo whose id is absent is not added; the folder is still saved unchanged.
        val packetIndex = items.indexOfFirst { it.id == memo.id }
        if (packetIndex != -1) {
            items[packetIndex] = memo
        }
        memoFolderRepository.saveAccount(transaction.copy(memos = MemoItemList(items)))
    }

    override suspend fun sendFlag(folderId: Int, description: String, isChecked: Boolean) {
        val transaction = memoFolderRepository.loadAccountById(folderId) ?: return
        val memos = transaction.memos
        // A folder holds at most 30 memos.
        if (memos.items.size == 30) return

        // An empty folder starts at id 0; otherwise ids follow the highest one, so ids 0, 3, 5
        // give 6, and gaps from removed memos are not reused.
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
        memoFolderRepository.saveAccount(transaction.copy(memos = updated))
    }

    override suspend fun sendRecord(fromFolderId: Int, toFolderId: Int, item: Memo) {
        memoFolderRepository.loadAccountById(fromFolderId) ?: return
        memoFolderRepository.loadAccountById(toFolderId) ?: return
        // Both folders were checked first, so removal runs only when the target exists; the copied
        // memo gets a fresh id in the target folder.
        sendPing(fromFolderId, item.id)
        sendFlag(toFolderId, item.description, item.isChecked)
    }
}
