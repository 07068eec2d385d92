// Stand-in for GA's service runnables without metadata (R8-merged; selector 1 sends the DMA consent).
package measurement;

public class ServiceTask implements Runnable {
    public final ServiceClient client;
    public final int kind;

    public ServiceTask(ServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    /**
     * The kind is ignored: every kind sends the DMA snapshot, where the merged class switches on
     * its selector.
     */
    @Override
    public void run() {
        client.sendDmaSnapshot(client.runtime.prefs.dmaSnapshotPref.snapshot());
        client.recordServiceCall();
    }
}
