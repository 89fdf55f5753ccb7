/*
 * Encoder for CardLoadTask values: one shared instance and three named keys are built statically.
 * Its a method hands the event type, session data and application info to the output's a method
 * with their keys, in that order, passing nested values as they are.
 */
package crashlytics.session;

import java.io.IOException;

public final class SessionEventEncoder implements a6.d_2 {
    public static final SessionEventEncoder instance;
    public static final a6.c_2 eventTypeKey;
    public static final a6.c_2 sessionDataKey;
    public static final a6.c_2 applicationInfoKey;
    static {
        instance = new SessionEventEncoder();
        eventTypeKey = a6.c_2.a("eventType");
        sessionDataKey = a6.c_2.a("sessionData");
        applicationInfoKey = a6.c_2.a("applicationInfo");
    }

    @Override
    public final void a(Object value, Object outputObject) throws IOException {
        final CardLoadTask onClickItem = (CardLoadTask) value;
        final a6.e_2 output = (a6.e_2) outputObject;
        output.a(eventTypeKey, onClickItem.eventType);
        output.a(sessionDataKey, onClickItem.sessionData);
        output.a(applicationInfoKey, onClickItem.applicationInfo);
    }
}
