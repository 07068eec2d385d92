// Stand-in for GA's component base: the runtime a component belongs to and its initialized flag.
package concurrent;

import measurement.MeasurementRuntime;

public class BaseComponent {
    public MeasurementRuntime runtime;
    public boolean initialized;

    public BaseComponent(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    /** Counts this component among those the runtime expects to be initialized. */
    public void registerComponent() {
        runtime.expectedComponents++;
    }

    public void checkOnWorkerThread() {
        runtime.worker.checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
