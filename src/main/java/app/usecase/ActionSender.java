package app.usecase;

import app.model2.Memo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Four senders with different argument sets; every one resumes with Unit and returns no data.
 */
public interface ActionSender {

    Object sendFlag(int id, String text, boolean flag, Continuation<? super Unit> continuation);

    Object sendPacket(int id, Memo memo, Continuation<? super Unit> continuation);

    Object sendPing(int first, int second, Continuation<? super Unit> continuation);

    Object sendRecord(int first, int second, Memo memo, Continuation<? super Unit> continuation);
}
