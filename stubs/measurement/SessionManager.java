// Stand-in for GA's session manager: its session tracker.
package measurement;

import android.os.SystemClock;

import concurrent.BaseComponent;

public class SessionManager extends BaseComponent {
    public static class SessionTracker {
        public long startTime;

        public void start() {
            startTime = SystemClock.elapsedRealtime();
        }

        public void reset() {
            startTime = 0L;
        }
    }

    public final SessionTracker sessionTracker = new SessionTracker();

    public SessionManager(MeasurementRuntime runtime) {
        super(runtime);
    }
}
