package crashlytics.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Sends a DisplayItem using Kotlin's suspend convention, with a continuation parameter and an
 * Object result.
 */
public interface SessionEventSender {
	Object send(DisplayItem displayItem, Continuation<? super Unit> continuation);
}
