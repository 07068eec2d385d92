// Stand-in for GA's main runtime as TaggedHolder names it: the same runtime as MeasurementRuntime, with its
// logger, clock and event logger under TaggedHolder's names.
package measurement;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public class MeasurementHost extends MeasurementRuntime {
    public final MeasurementLogger logger;
    public final EventLogger eventLogger = new EventLogger();
    public Clock clock = DefaultClock.getInstance();
    public String logTag;

    public MeasurementHost(Context context) {
        this(context, new MeasurementLogger());
    }

    private MeasurementHost(Context context, MeasurementLogger logger) {
        super(context, logger);
        this.logger = logger;
    }

    public SessionManager.SessionTracker getTracker() {
        return sessionManager.sessionTracker;
    }

    public static void ensureInitialized(Object component) {
        requireNotNull(component);
    }

    public static void ensureLoggerInitialized(Object logger) {
        requireInitialized(logger);
    }

    public static void ensureComponentInitialized(Object component) {
        requireActive(component);
    }
}
