/*
 * Coroutine exception handler that, on Android API levels 26 and 27 only, forwards uncaught
 * coroutine exceptions to the thread pre-handler obtained reflectively from Thread. The reflective
 * lookup runs once and its outcome is cached in _preHandler; on other API levels handleException
 * does nothing.
 */
package concurrency;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UncaughtExceptionPreHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this until the lookup has run, then the found method or null.
    private volatile Object _preHandler = this;
    public UncaughtExceptionPreHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(final CoroutineContext coroutineContext, final Throwable thrown) {
        int i2 = Build.VERSION.SDK_INT;
        // The range is 26 inclusive to 28 exclusive: SDK 27 enters the block, while SDK 28 skips
        // it.
        if (26 <= i2 && i2 < 28) {
            Object cached = _preHandler;
            Method method;
            if (cached != this) {
                method = (Method) cached;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static method is usable, since it is invoked with a null
                    // receiver; anything else is cached as null.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable lookupFailure) {
                    method = null;
                }
                // Concurrent first calls may each run the lookup, but they store the same outcome,
                // including null, so later calls skip reflection.
                _preHandler = method;
            }
            Object obj = null;
            if (method != null) {
                try {
                    obj = method.invoke(null);
                } catch (IllegalAccessException | InvocationTargetException invokeFailure) {
                    throw UncaughtExceptionPreHandler.<RuntimeException>rethrow(invokeFailure);
                }
            }
            // A null or non-handler result leaves the exception unforwarded.
            if (obj instanceof Thread.UncaughtExceptionHandler) {
                ((Thread.UncaughtExceptionHandler) obj).uncaughtException(Thread.currentThread(), thrown);
            }
        }
    }

    // Lets a checked reflection exception leave P unwrapped, since P declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
