// Stand-in for GA's preferences health monitor: the interval it checks at.
package tracking;

import measurement.MeasurementPrefs;

public class HealthMonitor {
    public final MeasurementPrefs prefs;
    public final long interval;

    public HealthMonitor(MeasurementPrefs prefs, long interval) {
        this.prefs = prefs;
        this.interval = interval;
    }
}
