package api;


import app.model2.MemoFolder;
import app.model2.MemoFolderList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TransactionStore {
    Object saveAccount(MemoFolder folder, Continuation<? super Unit> continuation);
    /**
     * Transactions and accounts are both addressed by an int id.
     */
    Object deleteTransaction(int id, Continuation<? super Unit> continuation);
    Object loadTransactions(Continuation<? super MemoFolderList> continuation);
    Object loadAccountById(int id, Continuation<? super MemoFolder> continuation);
    /**
     * updateAccount adds a folder; saveAccount replaces one with the same id.
     */
    Object updateAccount(MemoFolder folder, Continuation<? super Unit> continuation);
}
