/*
 * Keyed cache of MyStore entries: replaceAll, snapshot and contains run synchronously, while key
 * removal, a three-string save, a last-value load and a list merge are suspend calls completing
 * with Unit or a String.
 */
package api;

import java.util.ArrayList;
import java.util.List;

import app.model2.MyStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocalCache {
    Object removeEntry(String key, Continuation<? super Unit> continuation);
    Object saveEntry(String key, String value, String extra, Continuation<? super Unit> continuation);
    Object loadLastValue(Continuation<? super String> continuation);
    Unit replaceAll(ArrayList<MyStore> entries);
    ArrayList<MyStore> snapshot();
    Unit contains(String key);
    Object mergeEntries(List<MyStore> entries, Continuation<? super Unit> continuation);
}
