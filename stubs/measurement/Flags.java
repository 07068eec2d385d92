// Stand-in for GA's flag registry: the flags MeasurementTask reads, with their values.
package measurement;

public final class Flags {
    public static final Flag retryServiceConnection = new Flag(Boolean.TRUE);
    public static final Flag serviceReconnectDelay = new Flag(15000L);
    public static final Flag healthMonitorInterval = new Flag(3600000L);
    public static final Flag ignoreAdmobAppId = new Flag(Boolean.TRUE);
    public static final Flag batchUploadsEnabled = new Flag(Boolean.FALSE);
    public static final Flag triggerUrisEnabled = new Flag(Boolean.FALSE);
    public static final Flag batchUploadDelay = new Flag(5000L);
    public static final Flag triggerFetchBootDelaySeconds = new Flag(90);

    private Flags() {
    }
}
