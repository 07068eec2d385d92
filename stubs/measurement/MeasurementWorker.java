// Stand-in for GA's worker thread: one thread that runs posted work.
package measurement;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import concurrent.BaseComponent;

public class MeasurementWorker extends BaseComponent {
    private volatile Thread thread;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        thread = new Thread(runnable, "Measurement Worker");
        return thread;
    });

    public MeasurementWorker(MeasurementRuntime runtime) {
        super(runtime);
        initialized = true;
    }

    @Override
    public void checkOnWorkerThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        executor.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
