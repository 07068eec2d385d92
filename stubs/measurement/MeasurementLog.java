// Stand-in for GA's logger: one channel per level.
package measurement;

import android.util.Log;

import logs.LogChannel;

public class MeasurementLog {
    public final LogChannel errors = new LogChannel(Log.ERROR);
    public final LogChannel internalErrors = new LogChannel(Log.ERROR);
    public final LogChannel warnings = new LogChannel(Log.WARN);
    public final LogChannel notices = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    public static SafeAppId safeAppId(String appId) {
        return appId == null ? null : new SafeAppId(appId);
    }
}
