// Stand-in for ML Kit's logging message builders (kind 1: latency stats, kind 2: event), merged into one class.
package proto;

public class MessageBuilder {
    public final int kind;
    public Object primary;
    public Object secondary;
    public long maxValue;
    public long median;
    public long percentile25;
    public long minValue;

    public MessageBuilder(int kind) {
        this.kind = kind;
    }
}
