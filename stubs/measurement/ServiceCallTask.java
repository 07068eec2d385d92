// Stand-in for GA's service runnables that carry app metadata (R8-merged; selector 4 sends the DMA consent).
package measurement;

public class ServiceCallTask implements Runnable {
    public final ServiceClient client;
    public final AppMetadata metadata;
    public final int kind;

    public ServiceCallTask(ServiceClient client, AppMetadata metadata, int kind) {
        this.client = client;
        this.metadata = metadata;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.sendDmaSnapshot(client.runtime.prefs.dmaSnapshotPref.snapshot());
        client.recordServiceCall();
    }
}
