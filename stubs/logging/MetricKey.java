// Stand-in for ML Kit's metric key (the key latencies are grouped under).
package logging;

public class MetricKey {
}
