/*
 * Encoder for SessionSettings values: a shared instance and three named keys are created
 * statically. Its a method passes performance and crashlytics through the output's a method, but
 * passes the session sampling rate through g, so a change to that field's type also means checking
 * which output method is called.
 */
package crashlytics.session;

import java.io.IOException;

public final class SessionSettingsEncoder implements a6.d_2 {
    public static final SessionSettingsEncoder instance;
    public static final a6.c_2 performanceKey;
    public static final a6.c_2 crashlyticsKey;
    public static final a6.c_2 sessionSamplingRateKey;
    static {
        instance = new SessionSettingsEncoder();
        performanceKey = a6.c_2.a("performance");
        crashlyticsKey = a6.c_2.a("crashlytics");
        sessionSamplingRateKey = a6.c_2.a("sessionSamplingRate");
    }

    @Override
    public final void a(Object value, Object outputObject) throws IOException {
        final SessionSettings onClickItem = (SessionSettings) value;
        final a6.e_2 output = (a6.e_2) outputObject;
        output.a(performanceKey, onClickItem.performance);
        output.a(crashlyticsKey, onClickItem.crashlytics);
        output.g(sessionSamplingRateKey, onClickItem.sessionSamplingRate);
    }
}
