// Stand-in for the GA host that delayed runnables run through.
package measurement;

public class ComponentHost {
    public final MeasurementRuntime runtime;

    public ComponentHost(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public void checkAccess() {
        MeasurementRuntime.requireNotNull(runtime);
    }

    public MeasurementWorker getWorker() {
        return runtime.worker;
    }
}
