// Stand-in for WorkManager's Logger: writes to logcat.
package work;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    /**
     * This always logs, while WorkManager's logger drops messages below its level, which is INFO
     * by default.
     */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
