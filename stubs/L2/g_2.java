package L2;

import android.content.Context;

/**
 * Stand-in for the start-up SDK that MyApplication initialises (an analytics/ads SDK whose service is
 * not rebuilt here): it records that the process initialised it.
 */
public final class g_2 {
    public static Context context;

    private g_2() {
    }

    public static void f(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
