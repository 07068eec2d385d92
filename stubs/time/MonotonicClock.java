// Stand-in for DataTransport's uptime clock.
package time;

import android.os.SystemClock;

public class MonotonicClock {
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
