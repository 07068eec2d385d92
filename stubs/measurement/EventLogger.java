// Stand-in for GA's event logger (unrelated to ML Kit's logging.EventLogger): logs events and user properties.
package measurement;

import android.os.Bundle;
import android.util.Log;

public class EventLogger {
    public void setUserProperty(long timestamp, Object value, String origin, String name) {
        Log.v("FA", "Setting user property (" + origin + "): " + name + " = " + value + " at " + timestamp);
    }

    public void logEvent(long timestamp, Bundle params, String origin, String name) {
        Log.v("FA", "Logging event (" + origin + "): " + name + " " + params + " at " + timestamp);
    }
}
