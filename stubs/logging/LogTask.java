// Stand-in for ML Kit's log runnable: writes one event under the logger's label.
package logging;

import android.util.Log;

import events.LogEvent;

public class LogTask implements Runnable {
    public final EventLogger logger;
    public final LogEvent event;
    public final EventType type;
    public final String label;
    public final int kind;

    public LogTask(EventLogger logger, LogEvent event, EventType type, String label, int kind) {
        this.logger = logger;
        this.event = event;
        this.type = type;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d(label, type + ": " + event);
    }
}
