package app.usecase;

import app.model2.MemoFolder;
import app.model2.MemoFolderList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RecordStore {

    Object delete(int id, Continuation<? super Unit> continuation);

    Object findById(int id, Continuation<? super MemoFolder> continuation);

    Object findByName(String name, Continuation<? super MemoFolder> continuation);

    Object loadAllRecords(Continuation<? super MemoFolderList> continuation);

    /**
     * Raw Continuation, so the result type of createFolder is unchecked, unlike delete by id,
     * which resumes with Unit.
     */
    Object createFolder(String name, Continuation<? super Integer> continuation);

    Object save(MemoFolder memoFolder, Continuation<? super Unit> continuation);

    Object update(int id, String name, Continuation<? super Unit> continuation);
}
