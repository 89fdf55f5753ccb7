/*
 * Suspend-style local store of MyStore entries. It covers adding, replacing and clearing in bulk,
 * inserting one entry from three strings, deleting or removing by key, reading the last key and
 * loading the stored list. Every write resumes with Unit, and reads yield a String or a list.
 */
package app.usecase;

import java.util.ArrayList;
import java.util.List;

import app.model2.MyStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocalDataStore {

    Object addAll(ArrayList<MyStore> items, Continuation<? super Unit> continuation);

    Object clearAll(Continuation<? super Unit> continuation);

    Object deleteItem(String key, Continuation<? super Unit> continuation);

    Object getLastKey(Continuation<? super String> continuation);

    Object insertItem(String first, String second, String third, Continuation<? super Unit> continuation);

    Object loadAllItems(Continuation<? super List<MyStore>> continuation);

    Object removeKey(String key, Continuation<? super Unit> continuation);

    Object replaceAll(List<MyStore> stores, Continuation<? super Unit> continuation);
}
