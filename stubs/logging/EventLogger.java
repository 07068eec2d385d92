// Stand-in for ML Kit's metric-aggregating logger: latencies waiting per event type, and its label.
package logging;

import java.util.ArrayList;
import java.util.HashMap;

public class EventLogger {
    public final HashMap pendingMetrics = new HashMap();
    public final String label;

    public EventLogger(String label) {
        this.label = label;
    }

    /** Nearest-rank percentile of an ascending list of Long values. */
    public static long percentile(ArrayList values, double percent) {
        if (values.isEmpty()) {
            return 0L;
        }
        int rank = (int) Math.ceil(percent / 100.0d * values.size()) - 1;
        rank = Math.max(0, Math.min(values.size() - 1, rank));
        return (Long) values.get(rank);
    }

    public String getLabel() {
        return label;
    }
}
