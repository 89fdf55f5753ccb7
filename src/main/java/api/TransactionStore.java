package api;


import app.model2.MemoFolder;
import app.model2.MemoFolderList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TransactionStore {
    Object saveFolder(MemoFolder folder, Continuation<? super Unit> continuation);
    /**
     * Folders are addressed by their int id.
     */
    Object deleteFolder(int id, Continuation<? super Unit> continuation);
    Object loadFolders(Continuation<? super MemoFolderList> continuation);
    Object loadFolderById(int id, Continuation<? super MemoFolder> continuation);
    /**
     * addFolder adds a folder; saveFolder replaces one with the same id.
     */
    Object addFolder(MemoFolder folder, Continuation<? super Unit> continuation);
}
