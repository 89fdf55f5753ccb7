package app.usecase;

import app.model2.Memo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The memos of one folder: add, update, remove and move; every one resumes with Unit and returns no data.
 */
public interface ActionSender {

    Object addMemo(int folderId, String description, boolean isChecked, Continuation<? super Unit> continuation);

    Object updateMemo(int folderId, Memo memo, Continuation<? super Unit> continuation);

    Object removeMemo(int folderId, int memoId, Continuation<? super Unit> continuation);

    Object moveMemo(int fromFolderId, int toFolderId, Memo memo, Continuation<? super Unit> continuation);
}
