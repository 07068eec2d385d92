// Stand-in for GA's client of the measurement service: the bound service and the calls waiting for it.
package measurement;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import concurrent.BaseComponent;

public class ServiceClient extends BaseComponent {
    public MeasurementService service;
    public ScheduledExecutorService reconnectExecutor;
    public final List<Runnable> pending = new ArrayList<>();
    public boolean serviceUpToDate = true;
    public boolean connecting;
    public long lastServiceCall;
    public Bundle lastDmaSnapshot;

    public ServiceClient(MeasurementRuntime runtime) {
        super(runtime);
    }

    public static void onServiceDisconnected(ServiceClient client, ComponentName name) {
        client.checkOnWorkerThread();
        if (client.service != null) {
            client.service = null;
            client.runtime.log.verbose.logValue("Disconnected from device MeasurementService", name);
            client.reconnect();
        }
    }

    public boolean canSendToService() {
        return service != null || connecting;
    }

    public boolean isServiceUpToDate() {
        return serviceUpToDate;
    }

    public AppMetadata buildAppMetadata(boolean forceUpdate) {
        AppIdentity identity = runtime.getIdentity();
        return new AppMetadata(identity.getGoogleAppId(), identity.getAppPackageName(), forceUpdate);
    }

    public void runOrEnqueue(Runnable runnable) {
        if (service != null) {
            runnable.run();
        } else {
            pending.add(runnable);
            reconnect();
        }
    }

    public void recordServiceCall() {
        lastServiceCall = SystemClock.elapsedRealtime();
    }

    public void onConnectionFailed() {
        connecting = false;
        pending.clear();
        runtime.log.errors.log("Failed to connect to measurement service");
    }

    public void resetService() {
        service = null;
        connecting = false;
    }

    /**
     * This only marks a connection as under way and binds nothing, unlike the library client,
     * which starts binding to the measurement service.
     */
    public void reconnect() {
        connecting = true;
    }

    public void requestAppInstanceId(AtomicReference reference) {
        runOrEnqueue(() -> reference.set(runtime.prefs.appInstanceIdPref.get()));
    }

    public void sendDmaSnapshot(Bundle snapshot) {
        runOrEnqueue(() -> lastDmaSnapshot = snapshot);
    }
}
