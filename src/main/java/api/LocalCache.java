package api;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocalCache {
    Object removeEntry(String key, Continuation<? super Unit> continuation);
    Object saveEntry(String key, String value, String extra, Continuation<? super Unit> continuation);
    Object loadLastValue(Continuation<? super String> continuation);
    /**
     * replaceAll, snapshot and contains run synchronously; the other methods take continuations.
     */
    Unit replaceAll(ArrayList entries);
    ArrayList snapshot();
    Unit contains(String key);
    Object mergeEntries(List entries, MergeEntriesContinuation continuation);
}
