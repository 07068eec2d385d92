// Stand-in for GA's log channel: one log level, written to logcat under the "FA" tag.
package logs;

import android.util.Log;

public class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(String message, Object value) {
        log(message + ": " + value);
    }

    public void logPair(Object first, Object second, String message) {
        log(message + ", " + first + ", " + second);
    }
}
