// Stand-in for ML Kit's logging event type enum.
package logging;

public enum EventType {
    UNKNOWN_EVENT,
    AGGREGATED_ON_DEVICE_TEXT_DETECTION
}
