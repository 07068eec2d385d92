// Stand-in for ML Kit's latency statistics message: built from a kind 1 MessageBuilder.
package logging;

import proto.MessageBuilder;

public class LatencyStats {
    public final Object mean;
    public final Object percentile75;
    public final long max;
    public final long median;
    public final long percentile25;
    public final long min;

    public LatencyStats(MessageBuilder builder) {
        this.mean = builder.primary;
        this.percentile75 = builder.secondary;
        this.max = builder.maxValue;
        this.median = builder.median;
        this.percentile25 = builder.percentile25;
        this.min = builder.minValue;
    }

    @Override
    public String toString() {
        return "mean=" + mean + " min=" + min + " p25=" + percentile25 + " median=" + median + " p75=" + percentile75 + " max=" + max;
    }
}
