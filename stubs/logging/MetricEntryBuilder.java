// Stand-in for ML Kit's metric entry builder.
package logging;

public class MetricEntryBuilder {
    public int count;
    public MetricKey key;
    public LatencyStats stats;
}
