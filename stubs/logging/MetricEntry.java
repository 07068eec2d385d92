// Stand-in for ML Kit's metric entry message.
package logging;

public class MetricEntry {
    public final int count;
    public final MetricKey key;
    public final LatencyStats stats;

    public MetricEntry(MetricEntryBuilder builder) {
        this.count = builder.count;
        this.key = builder.key;
        this.stats = builder.stats;
    }

    @Override
    public String toString() {
        return "count=" + count + " " + stats;
    }
}
