// Stand-in for GA's service-side manager: app metadata per app id, conditional properties and queued tasks.
package measurement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceManager {
    public final MeasurementRuntime runtime;
    public final Map<String, AppMetadata> metadata = new HashMap<>();
    public final Map<String, ConditionalProperty> conditionalProperties = new HashMap<>();
    public List<Runnable> pendingTasks;
    public boolean initialized;

    public ServiceManager(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public void ensureInitialized() {
        initialized = true;
    }

    public MeasurementWorker getWorker() {
        return runtime.worker;
    }

    public AppMetadata getAppMetadata(String appId) {
        return metadata.get(appId);
    }

    /**
     * The appMetadata argument is ignored here; the property is kept only in this map, under appId
     * + "/" + name.
     */
    public void setConditionalProperty(ConditionalProperty property, AppMetadata appMetadata) {
        conditionalProperties.put(property.appId + "/" + property.valueHolder.name, property);
    }

    public void removeConditionalProperty(ConditionalProperty property, AppMetadata appMetadata) {
        conditionalProperties.remove(property.appId + "/" + property.valueHolder.name);
    }

    public void runPendingTasks() {
        while (pendingTasks != null && !pendingTasks.isEmpty()) {
            pendingTasks.remove(0).run();
        }
    }
}
