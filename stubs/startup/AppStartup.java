package startup;

import android.app.Activity;

/**
 * Stand-in for the start-up SDK call of the splash screen (an analytics/ads SDK whose service is not
 * rebuilt here): it records that start-up ran.
 */
public final class AppStartup {
    public static boolean initialized;

    private AppStartup() {
    }

    public static void init(Activity activity) {
        initialized = true;
    }
}
