// Stand-in for androidx.core's ActivityRecreator: the ActivityThread stop methods, looked up by reflection.
package compat;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * Only the two stop-method lookups are kept; androidx's ActivityRecreator also looks up the
 * relaunch method and ActivityThread fields.
 */
public final class ActivityRecreator {
    public static final Method performStopWithReason = find(IBinder.class, boolean.class, String.class);
    public static final Method performStop = find(IBinder.class, boolean.class);

    private ActivityRecreator() {
    }

    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
