// Stand-in for GA's frontend delayed tasks (selector 0: register trigger URIs, 2: apply TCF data), run on the
// worker once their delay has passed.
package measurement;

public class DelayedTask extends DelayedRunnable {
    public final AnalyticsFrontend frontend;
    public final MeasurementRuntime runtime;
    public final int kind;

    public DelayedTask(AnalyticsFrontend frontend, MeasurementRuntime runtime, int kind) {
        this.frontend = frontend;
        this.runtime = runtime;
        this.kind = kind;
    }

    @Override
    public void execute() {
        if (kind == 0) {
            frontend.registerNextTriggerUri();
        } else {
            frontend.applyTcfData();
        }
    }

    public void schedule(long delayMillis) {
        scheduledTime = Math.max(1L, System.currentTimeMillis() + delayMillis);
        runtime.worker.postDelayed(() -> {
            boolean due = scheduledTime != 0;
            scheduledTime = 0;
            if (due) {
                execute();
            }
        }, delayMillis);
    }
}
